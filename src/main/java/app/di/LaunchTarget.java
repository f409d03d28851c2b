/*
 * Immutable value of an app slug, which may be null, and two flags, openDownloads and openUpdates.
 * It has field-wise equality, hashing and a string form, and copy builds a modified copy.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

public final class LaunchTarget {
  public final String appSlug;
  public final boolean openDownloads;
  public final boolean openUpdates;

  /**
   * The default has a null slug and both flags false.
   */
  public LaunchTarget() {
    this(null, false, false);
  }

  /** Copies {@code target}, keeping its value for each field whose bit is set in {@code mask}. */
  public static LaunchTarget copy(LaunchTarget target, String appSlug, boolean openDownloads, boolean openUpdates, int mask) {
    // Example: mask 5 (bits 1 and 4) keeps target's slug and openUpdates but takes openDownloads
    // from the argument.
    String newAppSlug = (mask & 1) != 0 ? target.appSlug : appSlug;
    boolean newOpenDownloads = (mask & 2) != 0 ? target.openDownloads : openDownloads;
    boolean newOpenUpdates = (mask & 4) != 0 ? target.openUpdates : openUpdates;
    return new LaunchTarget(newAppSlug, newOpenDownloads, newOpenUpdates);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LaunchTarget)) {
      return false;
    }
    LaunchTarget other = (LaunchTarget) o;
    // Intrinsics.areEqual treats two null slugs as equal.
    if (!Intrinsics.areEqual(this.appSlug, other.appSlug)) {
      return false;
    }
    if (openDownloads != other.openDownloads) {
      return false;
    }
    return openUpdates == other.openUpdates;
  }

  @Override
  public final int hashCode() {
    String appSlug = this.appSlug;
    // Booleans hash to 1231 for true and 1237 for false, as Boolean.hashCode does; for example, a
    // null slug with true, false gives (0*31+1231)*31+1237 = 39398.
    return ((appSlug == null ? 0 : appSlug.hashCode()) * 31 + (openDownloads ? 1231 : 1237)) * 31 + (openUpdates ? 1231 : 1237);
  }

  @Override
  public final String toString() {
    return "LaunchTarget(appSlug=" + appSlug + ", openDownloads=" + openDownloads + ", openUpdates=" + openUpdates + ")";
  }

  public LaunchTarget(String appSlug, boolean openDownloads, boolean openUpdates) {
    this.appSlug = appSlug;
    this.openDownloads = openDownloads;
    this.openUpdates = openUpdates;
  }
}
