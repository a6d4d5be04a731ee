/*
 * Maps eleven bundled font names to files under the assets fonts folder, loads each Typeface on
 * first request and caches it by name. fontNames lists the same names in natural order.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

import kotlin.jvm.internal.Intrinsics;

public final class FontManager {
    public final HashMap<String, String> fontFileNames;
    public final List<String> fontNames;
    public final Resources resources;
    public final HashMap<String, Typeface> typefaceCache;

    public FontManager(Resources resources) {
        this.resources = resources;
        HashMap hashMap = new HashMap();
        this.typefaceCache = hashMap;
        HashMap hashMap2 = new HashMap();
        this.fontFileNames = hashMap2;
        hashMap2.put("Adamina", "Adamina.ttf");
        hashMap2.put("BalooChettan", "BalooChettan.ttf");
        hashMap2.put("BungeeInline", "BungeeInline.ttf");
        hashMap2.put("CabinSketch", "CabinSketch.ttf");
        hashMap2.put("Cinzel", "Cinzel.ttf");
        hashMap2.put("GreatVibes", "GreatVibes.ttf");
        hashMap2.put("JuliusSansOne", "JuliusSansOne.ttf");
        hashMap2.put("Knewave", "Knewave.ttf");
        hashMap2.put("Pacifico", "Pacifico.ttf");
        hashMap2.put("Sacramento", "Sacramento.ttf");
        hashMap2.put("TitanOne", "TitanOne.ttf");
        // HashMap keys have no set order, so the names are copied and sorted to give a stable
        // list.
        this.fontNames = CollectionsKt.sortedWith(new ArrayList(hashMap2.keySet()), ComparisonsKt.naturalOrder());
    }

    public final Typeface getTypeface(String str) {
        // A null or empty name returns Typeface.DEFAULT without touching the cache.
        if (TextUtils.isEmpty(str)) {
            return Typeface.DEFAULT;
        }
        Typeface typeface = this.typefaceCache.get(str);
        if (typeface == null) {
            // A name missing from fontFileNames builds the path fonts/null, because the map lookup
            // returns null.
            Typeface createFromAsset = Typeface.createFromAsset(this.resources.getAssets(), "fonts/" + this.fontFileNames.get(str));
            Intrinsics.checkNotNullExpressionValue(createFromAsset, "createFromAsset(...)");
            // Each name is loaded from assets only once per FontManager; later calls return the
            // cached Typeface.
            this.typefaceCache.put(str, createFromAsset);
        }
        return this.typefaceCache.get(str);
    }
}
