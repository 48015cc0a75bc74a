/*
 * Checks how the markdown task picks text from a lesson asset. Each test builds a task for a
 * lesson id, calls doInBackground directly on the test thread and inspects the string it returns.
 * The last test also passes that string to onSuccess and reads what the view was given. One
 * TopicActivity and one MarkdownView, built per test instance, serve every task.
 */
package app.video;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import br.tiagohm.markdownview.MarkdownView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model.LessonItem;
import app.parse.AppState;
import info.belnolor.natgeowild.view.activities.TopicActivity;
import kotlin.jvm.internal.Ref;

/** J87: a lesson's markdown from the assets, narrowed by its section markers. */
@RunWith(RobolectricTestRunner.class)
public class ArticleMarkdownTaskTest {

    /**
     * The activity goes through the full Robolectric lifecycle so it can act as the context that
     * the task and the view need.
     */
    private final TopicActivity activity = Robolectric.buildActivity(TopicActivity.class).setup().get();
    private final MarkdownView view = new MarkdownView(activity, null);

    private BaseActivity.ArticleMarkdownTask task(String lessonId) {
        // The page goes in a Kotlin Ref.ObjectRef because the task constructor takes it in that
        // form. Its "lessons/" path is the one the missing-file test later finds in the error
        // text.
        Ref.ObjectRef<BaseActivity.ContentItem> page = new Ref.ObjectRef<>();
        page.element = new BaseActivity.ContentItem(1, "Lessons", 0, "LIBS_ONE", "libs_one", 0,
                new java.util.ArrayList<>(), new java.util.HashMap<>(), "lessons/", "");
        LessonItem lesson = new LessonItem();
        lesson.id = lessonId;
        return new BaseActivity.ArticleMarkdownTask(page, lesson, activity, view);
    }

    @Test
    public void plainIdKeepsTheIntroBeforeTheFirstMarker() {
        // Calling doInBackground directly skips any threading, so the result can be read at once.
        String text = task("lions").doInBackground();
        assertTrue(text.contains("only cats that live in groups"));
        assertFalse(text.contains("Lionesses"));
    }

    @Test
    public void sectionIdKeepsOnlyThatSectionAndMarkersMayHoldSpaces() {
        // The "#prides" suffix selects one section. The assertions show the text starts at that
        // section's heading and leaves out both the intro and the other section.
        String text = task("lions#prides").doInBackground();
        assertTrue(text.startsWith("## Prides") && text.contains("three males"));
        assertFalse(text.contains("dusk") || text.contains("only cats"));
    }

    @Test
    public void unknownSectionShowsTheWholeFile() {
        // "cubs" matches no marker, so the task falls back to the whole file. Phrases from the
        // intro and from both sections are all present.
        String text = task("lions#cubs").doInBackground();
        assertTrue(text.contains("only cats") && text.contains("dusk") && text.contains("three males"));
    }

    @Test
    public void missingFileShowsTheWhoopsPage() {
        BaseActivity.ArticleMarkdownTask task = task("nothing_here");
        // The background result is handed to onSuccess by hand, in the order the task would run
        // them. The whoops page then appears as the last HTML loaded into the view, and
        // AppState.errorMarkdown records the id and the path.
        task.onSuccess(task.doInBackground());
        String html = shadowOf(view).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("Whoops"));
        assertTrue(html.contains("nothing_here"));
        assertTrue(AppState.errorMarkdown.contains("Article ID: nothing_here Path : lessons/"));
    }
}
