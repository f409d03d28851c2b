/*
 * Shared composables the screens draw with. They cover the brand logo, an empty-list message with
 * an optional action, section headers with an optional count pill and link, and a small verified
 * pill. Colors come from MarketColors.current, except for the fixed brand and success tokens.
 * Optional parts, whether an icon, subtitle, count or action, are drawn only when their values are
 * given, along with the spacing around them, so a missing part leaves no gap. isWideLayout simply
 * forwards to isWideScreen.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.responsive.isWideScreen
import app.ui.theme.BrandAccent
import app.ui.theme.BrandPrimary
import app.ui.theme.ColorTokens
import app.ui.theme.LightText
import app.ui.theme.MarketColors

/**
 * Pieces the screens share: the brand logo, the empty state, section headers and a small pill.
 */
object CommonComponents {

    /**
     * The brand mark, with the store name beside it unless [showName] is false. [onDark] picks
     * light text for a dark backdrop; null follows the theme.
     */
    @Composable
    fun logo(modifier: Modifier = Modifier, onDark: Boolean? = null, showName: Boolean = true, gap: Dp = 10.dp) {
        // An explicit onDark wins. With null, a dark theme gives LightText for the name and a
        // light theme gives the theme's primary text color.
        val dark = onDark ?: MarketColors.current.isDark
        // The caller's modifier goes on the outer row, so it positions and sizes the whole logo.
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            // Same mark as the banner fallback: the accent "B" on the brand navy.
            Box(
                modifier = Modifier.size(36.dp).clip(RoundedCornerShape(10.dp)).background(BrandPrimary),
                contentAlignment = Alignment.Center
            ) {
                // The mark's colors don't depend on the theme, so it looks the same in light and
                // dark themes.
                Text("B", color = BrandAccent, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            }
            // When showName is false, both the spacer and the name are dropped, so gap has no
            // effect.
            if (showName) {
                Spacer(Modifier.width(gap))
                // Kept to one line and ellipsized, so in a narrow space the name is cut short
                // instead of wrapping under the mark.
                Text(
                    "Bluefin Apps",
                    color = if (dark) LightText else MarketColors.current.textPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }

    /**
     * Centred icon, title and subtitle for a list with nothing in it; the action button shows only
     * with both [actionLabel] and [onAction].
     */
    @Composable
    fun emptyState(
        icon: ImageVector? = null,
        title: String,
        subtitle: String? = null,
        actionLabel: String? = null,
        onAction: (() -> Unit)? = null,
        modifier: Modifier = Modifier,
    ) {
        val colors = MarketColors.current
        // The caller's modifier comes first, so its size and padding apply outside the fixed 32dp
        // side padding.
        Column(
            modifier = modifier.fillMaxWidth().padding(horizontal = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The spacer sits inside the check, so without an icon the title starts at the top.
            if (icon != null) {
                Icon(icon, contentDescription = null, modifier = Modifier.size(56.dp), tint = colors.textMuted)
                Spacer(Modifier.height(16.dp))
            }
            Text(title, color = colors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            // Same pattern: without a subtitle, no 6dp gap is left.
            if (subtitle != null) {
                Spacer(Modifier.height(6.dp))
                Text(subtitle, color = colors.textSecondary, fontSize = 14.sp, textAlign = TextAlign.Center)
            }
            // A label without a callback, or a callback without a label, shows no button.
            if (actionLabel != null && onAction != null) {
                Spacer(Modifier.height(20.dp))
                Button(
                    onClick = onAction,
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = ColorTokens.primary)
                ) {
                    // The content object is rebuilt for each composition of the button, and its
                    // invoke draws the label inside the button.
                    with(MarketEmptyStateButtonContent(actionLabel)) { invoke() }
                }
            }
        }
    }

    /**
     * A section's title, with its [count] in a pill after it and [subtitle] under it when given;
     * [actionLabel] with [onAction] adds a link at the end.
     */
    @Composable
    fun sectionHeader(
        title: String,
        count: Int? = null,
        subtitle: String? = null,
        actionLabel: String? = null,
        onAction: (() -> Unit)? = null,
        modifier: Modifier = Modifier,
    ) {
        val colors = MarketColors.current
        Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The weight gives the title column all the leftover width, which pushes the action
            // link to the row's end.
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(title, color = colors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    // Only null hides the pill; a count of 0 still shows "0".
                    if (count != null) {
                        Text(
                            count.toString(),
                            modifier = Modifier
                                .clip(RoundedCornerShape(10.dp))
                                .background(colors.surfaceVariant)
                                .padding(horizontal = 8.dp, vertical = 2.dp),
                            color = colors.textSecondary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }
                // The subtitle sits under the title row, not beside it.
                if (subtitle != null) {
                    Spacer(Modifier.height(2.dp))
                    Text(subtitle, color = colors.textSecondary, fontSize = 13.sp)
                }
            }
            // As with emptyState, the link needs both a label and a callback. Because clip comes
            // before clickable, the ripple stays inside the rounded corners. Because padding comes
            // after it, the 6dp on each side is part of the touch area.
            if (actionLabel != null && onAction != null) {
                Text(
                    actionLabel,
                    modifier = Modifier.clip(RoundedCornerShape(8.dp)).clickable(onClick = onAction).padding(6.dp),
                    color = colors.primary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }

    /** Small rounded label with a check mark, such as "Installed". */
    @Composable
    fun verifiedPill(modifier: Modifier = Modifier, text: String) {
        // The background is the success color at 14% alpha, under the same color at full strength
        // for the icon.
        Row(
            modifier = modifier
                .clip(RoundedCornerShape(10.dp))
                .background(ColorTokens.success.copy(alpha = 0.14f))
                .padding(horizontal = 8.dp, vertical = 3.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(Icons.Filled.CheckCircle, contentDescription = null, modifier = Modifier.size(12.dp), tint = ColorTokens.success)
            Spacer(Modifier.width(4.dp))
            // The text follows the theme, while the icon and background keep the fixed success
            // color.
            Text(text, color = MarketColors.current.textPrimary, fontSize = 11.sp, fontWeight = FontWeight.Bold)
        }
    }
}

/** The components' name for [isWideScreen]. */
@Composable
fun isWideLayout(): Boolean = isWideScreen()
