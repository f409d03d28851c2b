package app.di;

/**
 * Created by SwitchingProvider id 0, holding the very provider that produced it.
 */
public final class SingletonBuilderHolder {
  public final SwitchingProvider provider;

  public SingletonBuilderHolder(SwitchingProvider provider) {
    this.provider = provider;
  }
}
