// Stand-in for CardView's shadow padding sums (RoundRectDrawableWithShadow, package-private in
// androidx.cardview), as app.bridge.ViewBridge (reached by no screen) names them.
package card

object CardShadowHelper {
    private const val SHADOW_MULTIPLIER = 1.5f
    private val COS_45 = Math.cos(Math.toRadians(45.0))

    @JvmStatic
    fun calculateVerticalPadding(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) (maxShadowSize * SHADOW_MULTIPLIER + (1 - COS_45) * cornerRadius).toFloat()
        else maxShadowSize * SHADOW_MULTIPLIER

    @JvmStatic
    fun calculateHorizontalPadding(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) (maxShadowSize + (1 - COS_45) * cornerRadius).toFloat()
        else maxShadowSize
}
