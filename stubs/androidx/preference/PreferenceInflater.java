// Stand-in for AndroidX PreferenceInflater: builds preferences from a preference XML.
package androidx.preference;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.InflateException;

import org.xmlpull.v1.XmlPullParser;

public class PreferenceInflater {
    public final Context context;
    public final PreferenceManager preferenceManager;

    public PreferenceInflater(Context context, PreferenceManager manager) {
        this.context = context;
        this.preferenceManager = manager;
    }

    /** Returns root (with the XML's preferences added) or, without a root, the XML's top preference. */
    public Preference inflate(XmlPullParser parser, PreferenceGroup root) {
        try {
            int type;
            while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            }
            if (type != XmlPullParser.START_TAG) throw new InflateException("No start tag found");
            Preference top = create(parser);
            // Here the XML's top element becomes a child of root. AndroidX instead inflates the
            // top element's children straight into root.
            if (root != null) root.children.add(top);
            if (top instanceof PreferenceGroup) children(parser, (PreferenceGroup) top);
            return root != null ? root : top;
        } catch (InflateException e) {
            throw e;
        } catch (Exception e) {
            throw new InflateException(parser.getPositionDescription() + ": " + e.getMessage(), e);
        }
    }

    public void children(XmlPullParser parser, PreferenceGroup group) throws Exception {
        int depth = parser.getDepth();
        int type;
        while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth) && type != XmlPullParser.END_DOCUMENT) {
            if (type != XmlPullParser.START_TAG) continue;
            Preference child = create(parser);
            group.children.add(child);
            if (child instanceof PreferenceGroup) children(parser, (PreferenceGroup) child);
            else skip(parser);
        }
    }

    public void skip(XmlPullParser parser) throws Exception {
        int depth = parser.getDepth();
        int type;
        while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth) && type != XmlPullParser.END_DOCUMENT) {
        }
    }

    public Preference create(XmlPullParser parser) {
        String name = parser.getName();
        Preference p;
        // Tags are matched by the part after the last dot. Any other tag, custom classes included,
        // becomes a plain Preference here, while AndroidX instantiates the named class and throws
        // InflateException if it cannot.
        switch (name.substring(name.lastIndexOf('.') + 1)) {
            case "PreferenceScreen": p = new PreferenceScreen(context); break;
            case "PreferenceCategory": p = new PreferenceGroup(context); break;
            case "ListPreference":
            case "DropDownPreference": p = new ListPreference(context); break;
            case "CheckBoxPreference":
            case "SwitchPreference":
            case "SwitchPreferenceCompat": p = new CheckBoxPreference(context); break;
            default: p = new Preference(context);
        }
        AttributeSet attrs = Xml.asAttributeSet(parser);
        Resources res = context.getResources();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String attr = attrs.getAttributeName(i);
            int ref = attrs.getAttributeResourceValue(i, 0);
            if (p instanceof ListPreference && ref != 0 && attr.equals("entries")) ((ListPreference) p).entries = res.getTextArray(ref);
            if (p instanceof ListPreference && ref != 0 && attr.equals("entryValues")) ((ListPreference) p).entryValues = res.getTextArray(ref);
            // Only these attributes and a list's entry arrays are read, whatever their namespace.
            // AndroidX reads many more, such as enabled and dependency.
            if (!attr.equals("key") && !attr.equals("title") && !attr.equals("summary") && !attr.equals("defaultValue")) continue;
            CharSequence text = ref != 0 ? res.getText(ref) : attrs.getAttributeValue(i);
            if (attr.equals("key")) p.key = text.toString();
            if (attr.equals("title")) p.title = text;
            if (attr.equals("summary")) p.summary = text;
            if (attr.equals("defaultValue")) p.defaultValue = text.toString();
        }
        return p;
    }
}
