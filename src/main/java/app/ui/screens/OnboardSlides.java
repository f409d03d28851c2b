/*
 * Fixed list of three onboarding slides, each a title and body text, built once when the class
 * loads; the list keeps the array's order.
 */
package app.ui.screens;

import java.util.List;

public abstract class OnboardSlides {
    public static final List<OnboardSlide> slides = kotlin.collections.CollectionsKt.listOf(new OnboardSlide[]{new OnboardSlide("Discover ORVELLO Apps", "Browse useful apps, tools and services from the ORVELLO ecosystem in one place."), new OnboardSlide("Install. Update. Stay Current.", "Download apps directly and see when newer versions are available."), new OnboardSlide("Your ORVELLO Apps Hub", "Everything you need to discover and manage ORVELLO apps more easily.")});
}
