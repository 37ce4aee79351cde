/*
 * Inflates each generated view binding under Robolectric and checks that its root and one named
 * child exist. It then checks that the slide results views carry the tags WordStudyActivity
 * switches on. Each bind throws when a required view is missing, so a layout edit that drops or
 * renames a bound id fails here, during inflation.
 */
package com.belvitra.hoot.hoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.belvitra.hoot.hoot.databinding.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void eachBindingBindsItsLayout() {
        // The wrapper gives inflation the app theme, so layouts that refer to theme attributes
        // resolve as they do inside an activity.
        LayoutInflater in = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // Each inflate is given no parent, so the roots get no layout params from a container;
        // only whether the views exist is checked.
        ActivityAboutBinding about = ActivityAboutBinding.inflate(in);
        ActivityCardboxBinding cardbox = ActivityCardboxBinding.inflate(in);
        ActivityNavSearchBinding nav = ActivityNavSearchBinding.inflate(in);
        ActivityWordstudyBinding study = ActivityWordstudyBinding.inflate(in);
        ActivityWordstudyslidesBinding studySlides = ActivityWordstudyslidesBinding.inflate(in);
        AppBarNavSearchBinding appBar = AppBarNavSearchBinding.inflate(in);
        AppNewsBinding news = AppNewsBinding.inflate(in);
        ContentMultisearchBinding multi = ContentMultisearchBinding.inflate(in);
        ContentNavSearchBinding navContent = ContentNavSearchBinding.inflate(in);
        ContentSearch2Binding search2 = ContentSearch2Binding.inflate(in);
        ContentSlidesBinding slides = ContentSlidesBinding.inflate(in);
        ContentWordstudyBinding content = ContentWordstudyBinding.inflate(in);
        ContentWordstudyslidesBinding contentSlides = ContentWordstudyslidesBinding.inflate(in);
        WcontentSlidesBinding wslides = WcontentSlidesBinding.inflate(in);
        McheaderBinding header = McheaderBinding.inflate(in);

        // Each pair is a root and one child field. Nested entries such as imcheader.hdrWord also
        // check that included layouts get their own bindings, and navContent is checked through
        // its root alone.
        View[][] rootAndView = {
                {about.getRoot(), about.versions},
                {cardbox.getRoot(), cardbox.CardBoxes},
                {nav.getRoot(), nav.appBarNavSearch.toolbar},
                {study.getRoot(), study.toolbar},
                {studySlides.getRoot(), studySlides.toolbar},
                {appBar.getRoot(), appBar.fab},
                {news.getRoot(), news.textNews},
                {multi.getRoot(), multi.imcheader.hdrWord},
                {navContent.getRoot(), navContent.getRoot()},
                {search2.getRoot(), search2.imcheader.hdrWord},
                {slides.getRoot(), slides.slideTextView},
                {content.getRoot(), content.otherResults},
                {contentSlides.getRoot(), contentSlides.tvTiles},
                {wslides.getRoot(), wslides.keyboardview},
                {header.getRoot(), header.hdrFront},
        };
        for (View[] pair : rootAndView) {
            assertNotNull(pair[0]);
            assertNotNull(pair[1]);
        }
        // WordStudyActivity.getCursorFromView switches on these tags
        assertEquals("Anagrams", contentSlides.anagramResults.getTag());
        assertEquals("Hooks", contentSlides.hookResults.getTag());
        assertEquals("BlankAnagrams", contentSlides.baResults.getTag());
        assertEquals("Other", contentSlides.otherResults.getTag());
    }
}
