/*
 * Describes an icon font for the Iconics library as a singleton ITypeface whose name-to-character
 * map is built lazily from the constants of the nested enum. Icons are looked up by constant name
 * through the enum's valueOf. Each enum constant returns the singleton as its typeface through its
 * own lazy holder. Static initialization assigns properties, then INSTANCE, then the lazy map, so
 * the map is not built until something first reads it.
 */
package app.font;

import android.graphics.Typeface;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

import info.belnolor.natgeowild.R;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class MaterialDrawerFont implements ITypeface {

    public static final KProperty[] properties;
    public static final MaterialDrawerFont INSTANCE;
    // Lazily built map of the font's characters
    public static final Lazy characters;

    @Override
    public String getMappingPrefix() {
        return "mdf";
    }

    @Override
    public int getFontRes() {
        return R.font.materialdrawerfont_font_v5_0_0;
    }

    @Override
    public Typeface getRawTypeface() {
        return ITypeface.DefaultImpls.getRawTypeface(this);
    }

    @Override
    public Map<String, Character> getCharacters() {
        // The first getValue call runs the builder in the static block, and later calls return
        // that same map; the cast is unchecked because the Lazy is raw.
        return (Map<String, Character>) characters.getValue();
    }

    @Override
    public String getFontName() {
        return "MaterialDrawerFont";
    }

    @Override
    public String getVersion() {
        return "5.0.0";
    }

    @Override
    public int getIconCount() {
        // Equals the number of enum constants, currently 5, because the map has one key per
        // constant.
        return getCharacters().size();
    }

    @Override
    public List<String> getIcons() {
        // Returns a new list, so changing it leaves the map alone; the order follows enum
        // declaration because the map is a LinkedHashMap.
        return new LinkedList<>(getCharacters().keySet());
    }

    @Override
    public String getAuthor() {
        return "";
    }

    @Override
    public String getUrl() {
        return "";
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getLicense() {
        return "";
    }

    @Override
    public String getLicenseUrl() {
        return "";
    }

    @Override
    public IIcon getIcon(String key) {
        // The key must be the full constant name including its prefix, e.g. "mdf_person". An
        // unknown name makes valueOf throw IllegalArgumentException, and null throws
        // NullPointerException.
        return MaterialDrawerIcon.valueOf(key);
    }

    static {
        properties = new KProperty[]{new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MaterialDrawerFont.class), "characters", "getCharacters()Ljava/util/Map;")};
        INSTANCE = new MaterialDrawerFont();
        characters = LazyKt.lazy(() -> {
            // Insertion order is kept, so icons are listed from mdf_arrow_drop_down through
            // mdf_person as declared.
            Map<String, Character> map = new LinkedHashMap<>();
            for (MaterialDrawerIcon icon : MaterialDrawerIcon.values()) {
                map.put(icon.name(), icon.character);
            }
            return map;
        });
    }

    public enum MaterialDrawerIcon implements IIcon {
        mdf_arrow_drop_down('\ue5c5'),
        mdf_arrow_drop_up('\ue5c7'),
        mdf_expand_less('\ue5ce'),
        mdf_expand_more('\ue5cf'),
        mdf_person('\ue7fd');
        public final char character;
        public final Lazy typeface;

        public static final KProperty[] PROPERTIES;

        MaterialDrawerIcon(char character) {

            this.character = character;
            // The lambda reads INSTANCE only when getValue first runs, so building a constant does
            // not depend on the outer class's static state at that moment.
            this.typeface = LazyKt.lazy(() -> MaterialDrawerFont.INSTANCE);
        }

        @Override
        public char getCharacter() {
            return this.character;
        }

        @Override
        public String getName() {
            return name();
        }

        @Override
        public String getFormattedName() {
            return IIcon.DefaultImpls.getFormattedName(this);
        }

        @Override
        public ITypeface getTypeface() {

            return (ITypeface) this.typeface.getValue();
        }

        static {
            PROPERTIES = new KProperty[]{new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MaterialDrawerFont.MaterialDrawerIcon.class), "typeface", "getTypeface()Lcom/mikepenz/iconics/typeface/ITypeface;")};
        }
    }
}
