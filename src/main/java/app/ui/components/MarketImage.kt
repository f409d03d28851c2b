/*
 * Compose helpers for the market UI that load remote images with Coil, show animated shimmer
 * placeholders while content is pending, and draw branded fallbacks when there is nothing to show.
 * marketImage decides between a fallback, a loading overlay and the loaded picture from the URL
 * and the painter state. The shimmer modifier is the single animation source: SkeletonBox wraps
 * it, and every skeleton layout further down is assembled from SkeletonBox and SkeletonText. All
 * colours come from MarketColors.current, so these functions must run inside a composition that
 * provides it.
 */
package app.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

import app.ui.theme.BrandAccent
import app.ui.theme.BrandPrimary
import app.ui.theme.LightText
import app.ui.theme.MarketColors
import app.ui.theme.SurfaceLight

/**
 * Resting colour of the shimmer, picked by the current theme's dark flag; marketImage also uses it
 * as a flat placeholder fill when shimmer is turned off.
 */
@Composable
fun shimmerBase(): Color =
    if (MarketColors.current.isDark) Color(0xFF23263F) else SurfaceLight

/**
 * Lighter colour for the moving band of the shimmer, chosen by the same dark flag as shimmerBase.
 */
@Composable
fun shimmerHighlight(): Color =
    Color(if (MarketColors.current.isDark) 0xFF2C3050 else 0xFFF3F4F6)

/**
 * Theme colours are resolved at the call site, while the animation lives inside composed, so each
 * element that uses this modifier runs its own independent transition.
 */
@Composable
fun Modifier.shimmer(shape: Shape): Modifier {
    val base = shimmerBase()
    val highlight = shimmerHighlight()
    return composed {
        val transition = rememberInfiniteTransition(label = "shimmer")
        // Moves linearly from -300 to 1000 px over 1200 ms, then jumps back to the start. It never
        // stops, so a skeleton animates for as long as it stays on screen.
        val translateAnimation = transition.animateFloat(
            initialValue = -300f,
            targetValue = 1000f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1200, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            ),
            label = "shimmer_translate"
        )

        // Diagonal band whose start and end both shift with the animated value, always 250 px
        // apart on each axis. At value 0 it spans (0,0) to (250,250); at -300 it sits entirely
        // above-left of the element. The default clamp tiling paints everything outside the band
        // in the base colour.
        val brush = Brush.linearGradient(
            colors = listOf(base, highlight, base),
            start = Offset(translateAnimation.value, translateAnimation.value),
            end = Offset(translateAnimation.value + 250f, translateAnimation.value + 250f)
        )

        // The gradient is painted inside the given shape, but this does not clip any content drawn
        // on top of it.
        this.background(brush, shape)
    }
}

/**
 * The Box has no content, so its size comes entirely from the modifier; callers have to give it a
 * size for anything to show.
 */
@Composable
fun SkeletonBox(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(12.dp)
) {
    Box(modifier = modifier.shimmer(shape))
}

/**
 * A fixed-size shimmer bar that stands in for one line of text; width is required and height
 * defaults to 14 dp.
 */
@Composable
fun SkeletonText(
    width: Dp,
    height: Dp = 14.dp,
    shape: Shape = RoundedCornerShape(4.dp)
) {
    SkeletonBox(
        modifier = Modifier
            .width(width)
            .height(height),
        shape = shape
    )
}

/**
 * Draws the image at url, or placeholder content when there is no URL, while it loads, and when
 * loading fails. fallbackContent takes precedence over fallbackIcon and placeholderText wherever a
 * fallback is needed.
 */
@Composable
fun marketImage(
    url: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
    shape: Shape = RoundedCornerShape(0.dp),
    fallbackIcon: ImageVector? = null,
    placeholderText: String? = null,
    fallbackContent: (@Composable () -> Unit)? = null,
    showShimmer: Boolean = true
) {
    // A null, empty or whitespace-only URL skips loading entirely and returns early, so no painter
    // is created.
    if (url.isNullOrBlank()) {
        if (fallbackContent != null) {
            Box(
                modifier = modifier,
                contentAlignment = Alignment.Center
            ) {
                fallbackContent()
            }
        } else {
            FallbackBox(fallbackIcon, placeholderText, modifier, shape)
        }
        return
    }

    // The same contentScale goes to both the painter and the Image, so the request and the drawing
    // use the same scaling.
    val painter = rememberAsyncImagePainter(
        model = url,
        contentScale = contentScale
    )
    // The state is read during composition, so each transition (Empty, Loading, Success, Error)
    // recomposes the Box and selects a different overlay below.
    val state = painter.state

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The Image is composed in every state, and the overlays are stacked above it in the same
        // Box. On Success the overlay simply disappears and the picture already in place shows
        // through.
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier
                .fillMaxSize()
                .clip(shape),
            contentScale = contentScale
        )

        // Empty and Loading are treated the same way, so a request that has not started yet also
        // gets a placeholder.
        when (state) {
            is AsyncImagePainter.State.Loading, is AsyncImagePainter.State.Empty -> {
                if (showShimmer) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .shimmer(shape),
                        contentAlignment = Alignment.Center
                    ) {
                        // placeholderText is drawn only on the shimmer, muted and limited to two
                        // lines with an ellipsis.
                        if (placeholderText != null) {
                            Text(
                                text = placeholderText,
                                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                                color = MarketColors.current.textMuted,
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Medium,
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2
                            )
                        }
                    }
                } else {
                    // With showShimmer false, a still base-coloured box covers the image area and
                    // placeholderText is not shown.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(shimmerBase())
                    )
                }
            }
            is AsyncImagePainter.State.Error -> {
                // On failure the custom fallback is clipped to the same shape as the image, so it
                // matches the image's outline.
                if (fallbackContent != null) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(shape),
                        contentAlignment = Alignment.Center
                    ) {
                        fallbackContent()
                    }
                } else {
                    // fillMaxSize makes the fallback cover the whole Box that the image occupies.
                    FallbackBox(fallbackIcon, placeholderText, Modifier.fillMaxSize(), shape)
                }
            }
            is AsyncImagePainter.State.Success -> Unit
        }
    }
}

/**
 * Gradient panel with an icon, an optional label and a fixed "Image unavailable" note. It clips to
 * the shape before painting, so the gradient follows rounded corners.
 */
@Composable
fun FallbackBox(
    icon: ImageVector?,
    label: String?,
    modifier: Modifier,
    shape: Shape
) {
    val colors = MarketColors.current

    Box(
        modifier = modifier
            .clip(shape)
            .background(
                Brush.linearGradient(
                    colors = listOf(
                        Color(if (colors.isDark) 0xFF23263F else 0xFFF8FAFC),
                        Color(if (colors.isDark) 0xFF2C3050 else 0xFFEAF0F7)
                    )
                )
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // When no icon is given, the generic filled image icon is used; it is decorative, so
            // it has no content description.
            Icon(
                imageVector = icon ?: Icons.Filled.Image,
                contentDescription = null,
                modifier = Modifier.size(30.dp),
                tint = if (colors.isDark) LightText.copy(alpha = 0.55f) else Color(0xFF64748B)
            )

            if (label != null) {
                Spacer(modifier = Modifier.height(4.dp))

                Text(
                    text = label,
                    color = colors.textSecondary,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }

            // This gap is always present, so the note keeps its spacing below the icon even when
            // there is no label.
            Spacer(modifier = Modifier.height(2.dp))

            Text(
                text = "Image unavailable",
                color = colors.textMuted,
                fontSize = 9.sp,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
    }
}

/**
 * Square-ish badge showing one capital letter over a brand gradient with a small accent dot. For
 * example, "  zeta" becomes "Z", while null, "" or "   " all end up as "B" because trimming leaves
 * nothing.
 */
@Composable
fun brandAppIcon(
    name: String?,
    modifier: Modifier = Modifier
) {
    // First letter of the trimmed name, or "B" when there is none
    val initial = name?.trim()?.take(1)?.uppercase()?.takeIf { it.isNotBlank() } ?: "B"

    // Clip, background and border all use the same 18 dp rounded shape, so the fill and the
    // half-transparent outline line up at the corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(18.dp))
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        Color(0xFF16213E),
                        BrandPrimary
                    )
                ),
                shape = RoundedCornerShape(18.dp)
            )
            .border(1.dp, BrandAccent.copy(alpha = 0.5f), RoundedCornerShape(18.dp)),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = initial,
                color = LightText,
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.height(2.dp))

            Box(
                modifier = Modifier
                    .size(7.dp)
                    .background(BrandAccent, CircleShape)
            )
        }
    }
}

/**
 * Static promotional banner used in place of a missing banner image. Only the Explore pill reacts
 * to touch, and onExplore does nothing by default.
 */
@Composable
fun BannerFallback(
    onExplore: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        Color(0xFF101B33),
                        BrandPrimary,
                        Color(0xFF0F3460)
                    )
                ),
                shape = RoundedCornerShape(20.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .size(46.dp)
                    .background(
                        color = LightText.copy(alpha = 0.12f),
                        shape = RoundedCornerShape(14.dp)
                    )
                    .border(1.dp, BrandAccent.copy(alpha = 0.6f), RoundedCornerShape(14.dp)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "B",
                    color = BrandAccent,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            Spacer(modifier = Modifier.height(10.dp))

            Text(
                text = "Bluefin Apps",
                color = LightText,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.height(3.dp))

            Text(
                text = "Discover new apps",
                color = LightText.copy(alpha = 0.7f),
                fontSize = 13.sp
            )

            Spacer(modifier = Modifier.height(12.dp))

            // The pill is clipped before clickable, so the ripple stays inside the rounded shape.
            // Padding comes after clickable, so the padded area is also part of the touch target.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(20.dp))
                    .background(BrandAccent)
                    .clickable(onClick = onExplore)
                    .padding(horizontal = 20.dp, vertical = 9.dp)
            ) {
                Text(
                    text = "Explore",
                    color = BrandPrimary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.5.sp
                )
            }
        }
    }
}

/**
 * Shimmer block with the same 20 dp corners as BannerFallback; the caller's modifier sets its
 * size.
 */
@Composable
fun bannerSkeleton(modifier: Modifier = Modifier) {
    SkeletonBox(modifier, RoundedCornerShape(20.dp))
}

/**
 * Fixed 104 x 42 dp pill; the 21 dp radius is half the height, which makes the ends fully round.
 */
@Composable
fun categoryChipSkeleton(modifier: Modifier = Modifier) {
    SkeletonBox(
        modifier = modifier.size(104.dp, 42.dp),
        shape = RoundedCornerShape(21.dp)
    )
}

/**
 * Placeholder for a compact app tile in a 132 dp column: a 76 dp icon block and three centred bars
 * of 92, 58 and 72 dp.
 */
@Composable
fun compactAppTileSkeleton(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.width(132.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SkeletonBox(Modifier.size(76.dp), RoundedCornerShape(20.dp))
        Spacer(modifier = Modifier.height(9.dp))
        SkeletonText(92.dp, 13.dp)
        Spacer(modifier = Modifier.height(7.dp))
        SkeletonText(58.dp, 11.dp)
        Spacer(modifier = Modifier.height(7.dp))
        SkeletonText(72.dp, 11.dp)
    }
}

/**
 * Placeholder for a full-width app row: a card in the theme's card colour holding a 56 dp icon
 * block, then a 140 dp bar at the default 14 dp height and a shorter 11 dp bar below it.
 */
@Composable
fun appRowSkeleton(modifier: Modifier = Modifier) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MarketColors.current.card),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SkeletonBox(Modifier.size(56.dp), RoundedCornerShape(14.dp))
            Spacer(modifier = Modifier.width(12.dp))
            Column {
                SkeletonText(140.dp)
                Spacer(modifier = Modifier.height(6.dp))
                SkeletonText(90.dp, 11.dp)
            }
        }
    }
}
