/*
 * Immutable value that pairs a slide title with its body text. Equality, hashing and the readable
 * string are all based on both fields.
 */
package app.ui.screens;

public final class OnboardSlide {
    public final String text;
    public final String title;

    public OnboardSlide(String title, String text) {
        this.title = title;
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnboardSlide)) {
            return false;
        }
        OnboardSlide onboardSlide = (OnboardSlide) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, onboardSlide.title) || !kotlin.jvm.internal.Intrinsics.areEqual(this.text, onboardSlide.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the 31 * title + text pattern, matching equals so that equal slides hash alike;
        // both fields must be non-null here.
        return this.text.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "OnboardSlide(title=" + this.title + ", text=" + this.text + ")";
    }
}
