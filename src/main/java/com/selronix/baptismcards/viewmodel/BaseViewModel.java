/*
 * Holds the file, position, scale, rotation and flip state of one element placed on a card
 * template, with the persisted fields mapped to JSON keys through Gson annotations. Gesture input
 * flows into rotateBy, scaleBy and moveBy. Each adds its delta to a private accumulator and only
 * changes the visible value once a threshold is crossed. The accumulators and the type are not
 * annotated, so they carry no JSON key. delete and moveToPrevious both reduce the owning
 * template's size by one.
 */
package com.selronix.baptismcards.viewmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseViewModel {

	public static final float INITIAL_SCALE = 1.0F;
	public static final float MAX_SCALE = 4.0F;
	public static final float MIN_SCALE = 0.06F;

	/**
	 * Reading accepts either the "image" or the "sticker" key, while writing always uses "image".
	 */
	@Expose
	@SerializedName(value = "image", alternate = "sticker")
	private String file = "";

	@Expose
	@SerializedName("isFlipped")
	private boolean isFlipped;

	@Expose
	@SerializedName("rotation")
	private float rotationInDegrees;

	@Expose
	@SerializedName("scale")
	private float scale;

	@Expose
	@SerializedName("x")
	private float x;

	@Expose
	@SerializedName("y")
	private float y;

	@Expose
	@SerializedName("order")
	private int position;

	private float rotationInDegreesAccumulative;
	private float scaleDiffAccumulative;
	private float dxAccumulative;
	private float dyAccumulative;
	private int type;

	public final String getFile() {
		return file;
	}

	public final void setFile(String file) {
		this.file = file;
	}

	public final boolean isFlipped() {
		return isFlipped;
	}

	public final float getRotationInDegrees() {
		return rotationInDegrees;
	}

	public final float getScale() {
		return scale;
	}

	public final void setScale(float scale) {
		this.scale = scale;
	}

	public final float getX() {
		return x;
	}

	public final float getY() {
		return y;
	}

	public final int getPosition() {
		return position;
	}

	public final void setPosition(int position) {
		this.position = position;
	}

	public final int getType() {
		return type;
	}

	public final void setType(int type) {
		this.type = type;
	}

	/** Rotates in steps of 3 degrees once the accumulated angle reaches 5 degrees either way. */
	public final void rotateBy(float angleDelta) {
		// The step direction comes from the current delta, not from the sign of the sum. For
		// example, a sum of 4.8 followed by a delta of -10 gives -5.2, so the rotation drops by 3.
		rotationInDegreesAccumulative += angleDelta;
		if (rotationInDegreesAccumulative >= 5.0F || rotationInDegreesAccumulative <= -5.0F) {
			if (angleDelta > 0.0F) {
				rotationInDegrees += 3.0F;
			} else {
				rotationInDegrees -= 3.0F;
			}
			// Java's float % keeps the dividend's sign, so the rotation stays between -357 and 357
			// and a value like -3 is not wrapped to 357.
			rotationInDegrees %= 360.0F;
			rotationInDegreesAccumulative = 0.0F;
		}
	}

	/**
	 * These three getters are not final, so subclasses can change the limits that scaleBy checks.
	 */
	public float getMaxScale() {
		return MAX_SCALE;
	}

	public float getMinScale() {
		return MIN_SCALE;
	}

	public float getInitialScale() {
		return INITIAL_SCALE;
	}

	/** Scales in steps of 0.04 once the accumulated change reaches 0.05, staying within the scale limits. */
	public final void scaleBy(float scaleFactor) {
		// The argument is added as a difference, not multiplied. The scale field starts at 0
		// unless it is set or read from JSON.
		scaleDiffAccumulative += scaleFactor;
		if (scaleDiffAccumulative >= 0.05F || scaleDiffAccumulative <= -0.05F) {
			float newScale;
			if (scaleFactor > 0.0F) {
				newScale = scale + 0.04F;
			} else {
				newScale = scale - 0.04F;
			}
			float minScale = getMinScale();
			// A rejected step leaves the accumulator unreset. For example, at scale 3.98 a +0.05
			// sum gives 4.02, which exceeds 4.0, so the scale stays and later deltas keep adding
			// to the sum.
			if (newScale <= getMaxScale() && minScale <= newScale) {
				scale = newScale;
				scaleDiffAccumulative = 0.0F;
			}
		}
	}

	/** Moves only once the accumulated offset on an axis reaches 0.003 either way. */
	public final void moveBy(float dx, float dy) {
		dxAccumulative += dx;
		dyAccumulative += dy;

		if (dxAccumulative >= 0.003F || dxAccumulative <= -0.003F) {
			// The whole accumulated offset is applied, not a fixed step. For example, dx of 0.002
			// twice moves x by 0.004.
			x += dxAccumulative;
			dxAccumulative = 0.0F;
		}

		if (dyAccumulative >= 0.003F || dyAccumulative <= -0.003F) {
			y += dyAccumulative;
			dyAccumulative = 0.0F;
		}
	}

	public void moveToPrevious(TemplateViewModel templateViewModel) {
		delete(templateViewModel);
	}

	/** Photo and sticker models override this to take their files away first, then call super. */
	public void delete(TemplateViewModel templateViewModel) {
		templateViewModel.setSize(templateViewModel.getSize() - 1);
	}
}
