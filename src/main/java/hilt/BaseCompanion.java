package hilt;

/**
 * RenroroAppsApp's companion; the channel ids it stands for are constants of the app class itself.
 */
public final class BaseCompanion {
}
