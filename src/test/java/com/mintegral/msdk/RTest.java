/*
 * Checks under Robolectric that the resource class R and the app's resources agree: strings,
 * colors, dimensions and drawables resolve to expected values, every R field matches the
 * identifier found by its name and type, every layout inflates, and animations, themes and an XML
 * file load with expected contents. All tests share the application context and its Resources.
 */
package com.mintegral.msdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class RTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final Resources res = context.getResources();

	@Test
	public void stringsGiveTheirTexts() {
		assertEquals("Cancel", res.getString(R.string.mintegral_download_notify_cancel));
		assertEquals("Network error", res.getString(R.string.mintegral_download_notify_network_error));
		assertEquals("Install", res.getString(R.string.mintegral_reward_install));
	}

	@Test
	public void everyFieldNamesAResourceOfItsTypeAndName() throws Exception {
		int count = 0;
		for (Class<?> type : R.class.getClasses()) {
			for (Field field : type.getFields()) {
				// The nested class's simple name, such as "string" or "layout", serves as the
				// resource type; the field name is the assertion message, so a mismatch names the
				// failing field.
				assertEquals(field.getName(), field.getInt(null), res.getIdentifier(field.getName(), type.getSimpleName(), context.getPackageName()));
				count++;
			}
		}
		// Pins the total across all nested classes, so adding or removing any resource fails here
		// until this number changes.
		assertEquals(235, count);
	}

	@Test
	public void colorsDimensAndDrawablesResolve() {
		assertEquals(Color.BLACK, res.getColor(R.color.mintegral_reward_black, null));
		assertEquals(Color.WHITE, res.getColor(R.color.mintegral_reward_white, null));
		// Only the alpha (0x99, 153 of 255) is checked, not the RGB part.
		assertEquals(0x99, Color.alpha(res.getColor(R.color.mintegral_reward_six_black_transparent, null)));
		assertEquals(40, res.getDimensionPixelSize(R.dimen.mintegral_video_common_alertview_button_height));
		assertEquals(15, res.getDimensionPixelSize(R.dimen.mintegral_video_common_alertview_button_textsize));
		assertTrue(res.getDrawable(R.drawable.mintegral_reward_close, null) instanceof ColorDrawable);
	}

	@Test
	public void everyLayoutInflates() throws Exception {
		LayoutInflater inflater = LayoutInflater.from(context);
		for (Field field : R.layout.class.getFields()) {
			// With a null root, inflate returns the layout's own top view, so each layout's root
			// element must be a FrameLayout or subclass.
			assertTrue(field.getName(), inflater.inflate(field.getInt(null), null) instanceof FrameLayout);
		}
	}

	@Test
	public void animsStylesAndXmlLoad() throws Exception {
		assertEquals(300, AnimationUtils.loadAnimation(context, R.anim.mintegral_reward_activity_open).getDuration());
		assertEquals(300, AnimationUtils.loadAnimation(context, R.anim.mintegral_reward_activity_stay).getDuration());
		int[] attrs = {android.R.attr.windowFullscreen, android.R.attr.windowIsTranslucent, android.R.attr.windowNoTitle};
		Resources.Theme theme = res.newTheme();
		theme.applyStyle(R.style.mintegral_reward_theme, true);
		TypedArray reward = theme.obtainStyledAttributes(attrs);
		// Index i matches attrs[i]; the false default makes an unset attribute count as false.
		assertTrue(reward.getBoolean(0, false) && !reward.getBoolean(1, false) && reward.getBoolean(2, false));
		// A fresh theme keeps the reward style's attributes from carrying into the transparent
		// check.
		theme = res.newTheme();
		theme.applyStyle(R.style.mintegral_transparent_theme, true);
		TypedArray transparent = theme.obtainStyledAttributes(attrs);
		assertTrue(transparent.getBoolean(1, false) && transparent.getBoolean(2, false));
		XmlResourceParser paths = res.getXml(R.xml.mtg_provider_paths);
		while (paths.next() != XmlPullParser.START_TAG) {
		}
		assertEquals("paths", paths.getName());
		// Moves from the root element to its first child element.
		paths.nextTag();
		assertEquals(".", paths.getAttributeValue(null, "path"));
	}
}
