/*
 * Loads and shows content for the activities built on this class. A background task reads an
 * article's markdown from the assets and narrows it to one requested section, or to the intro
 * before the first section marker. It then shows the text, or an error text, in a MarkdownView. A
 * fetch callback reads a downloaded index file off the main thread and sets an expiry from the
 * file's modification time. It parses the lines into videos or lessons, records the download in
 * preferences and AppState, and hands off to IndexSaveCoroutine, which closes the progress HUD and
 * opens what the index was for. ContentItem describes a card and is searchable by its name.
 */
package app.video

import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope

import br.tiagohm.markdownview.MarkdownView

import info.belnolor.natgeowild.R

import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.Calendar

import app.parse.AppPreferences
import app.parse.AppState
import app.parse.parseEntries
import app.parse.VideoUtils

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.model.DownloadEntry
import app.model.LessonItem
import app.model.Video

/**
 * The nested classes call back into the activity reference they are given for yearToTag,
 * showVideos, openContent, showMessage, startActivityWithList and the assets.
 */
abstract class BaseActivity() : AbstractScreenActivity() {

    /**
     * Loads an article's markdown from the assets, narrowed to one section or the intro when marked.
     */
  class ArticleMarkdownTask(
    private val page: Ref.ObjectRef<ContentItem?>,
    private val lesson: LessonItem,
    private val context: BaseActivity,
    private val markdownView: MarkdownView?,
) : com.silencedut.taskscheduler.Task<String>() {
    override fun doInBackground(): String {
      // page.element and its path must be set before the task runs, or the !! on the next line
      // throws.
      var path = page.element?.path
      var articleId: String? = lesson.id
      if (path!!.endsWith("/")) {
        path = path.removeSuffix("/")
      }

      var sectionId = ""
      var showSectionOnly = false
      // Example: id "intro#setup" gives articleId "intro" and sectionId "setup". With path "docs/"
      // the file read is "docs/intro.md". Only the first two "#" parts are used.
      if (lesson.id.contains("#")) {
        //Show section only and not full page
        showSectionOnly = true
        val splits = lesson.id.split("#")
        sectionId = splits[1]
        articleId = splits[0]
      }
      val fullContentPath = "$path/$articleId.md"
      val buffer = StringBuffer()
      var fileContents: String
      // On an IOException whatever was read so far is kept. For a missing asset that is empty, so
      // onSuccess shows the loading error text.
      try {
        val reader = BufferedReader(InputStreamReader(context.assets.open(fullContentPath), "UTF-8"))
        while (true) {
          val line = reader.readLine() ?: break
          buffer.append(line).append('\n')
        }
        reader.close()
        fileContents = buffer.toString()
      } catch (e: IOException) {
        e.printStackTrace()
        fileContents = buffer.toString()
      }

      // A marker is any trimmed line that starts with "<!--#" and ends with "#-->". This flag is
      // only used when no section was asked for.
      var hasSectionMarkers = false
      val lines = fileContents.split("\n")
      for (line in lines) {
        if (line.trim().startsWith("<!--#") && line.trim().endsWith("#-->")) {
          hasSectionMarkers = true
        }
      }
      if (showSectionOnly) {
        val sb = StringBuilder()
        val lines = fileContents.split("\n")
        var sectionStarted = false
        for (line in lines) {
          val trimmedLine = line.trim()
          // One space is allowed on either side of the id. For example, "<!--# setup #-->"
          // matches, but "<!--#  setup#-->" with two spaces does not.
          if (trimmedLine == "<!--#$sectionId#-->"
            || trimmedLine == "<!--# $sectionId #-->"
            || trimmedLine == "<!--# $sectionId#-->"
            || trimmedLine == "<!--#$sectionId #-->"
          ) {
            // This is the beginning of the section we want to show
            sectionStarted = true
            continue
          } else if (trimmedLine.startsWith("<!--#") && trimmedLine.endsWith("#-->")) {
            // This is the start of another section
            sectionStarted = false
            continue
          }
          if (sectionStarted) {
            sb.append(line).append("\n")

          }
        }
        // If the section was not found or has no lines, the whole file is shown instead.
        if (sb.isEmpty())
        {
          return fileContents
        }
        fileContents = sb.toString()

      } else {
        if (hasSectionMarkers)
        {
          // Keep only the intro before the first section marker
          val sb = StringBuilder()
          val lines = fileContents.split("\n")
          // Starts true and is switched off at the first marker and never back on, so only the
          // lines before the first marker survive.
          var sectionStarted = true
          for (line in lines) {
            val trimmedLine = line.trim()
            if (trimmedLine.startsWith("<!--#") && trimmedLine.endsWith("#-->")) {
              // This is the start of a section
              sectionStarted = false
              continue
            }
            if (sectionStarted) {
              sb.append(line).append("\n")
            }
          }

          // A file that opens with a marker has an empty intro; it falls back to the full file.
          if (sb.isEmpty())
          {
            return fileContents
          }
          fileContents = sb.toString()
        }
      }

        return fileContents
    }

      /**
       * An empty result is replaced by error markdown naming the lesson id and path. That text is
       * also kept in AppState.errorMarkdown.
       */
      override fun onSuccess(result: String) {
          var content = result
        markdownView?.visibility = View.VISIBLE
        if (content.isNullOrEmpty()) {
          content =
            "## <strong>Whoops</strong> Loading Error!\n\n> Hello, sorry we couldn't properly load this article. Please [EMAIL US HERE](https://support.example/app_loading_error) so that we can fix it. Article ID: ${lesson.id} Path : ${page.element?.path}" +
                ".\nThanks for understanding."
          AppState.errorMarkdown = content
        }

          markdownView?.loadMarkdown(content)
      }

      /**
       * Same error display as in onSuccess, with the throwable's message added; the view is made
       * visible first so the text can be seen.
       */
      override fun onFail(throwable: Throwable) {
        markdownView?.visibility = View.VISIBLE
        val content =
          "## <strong>Whoops</strong> Throwable Error!\n\n> Hello, sorry we couldn't properly load this article. Please [EMAIL US HERE](https://support.example/app_loading_error) so that we can fix it. Article ID: ${lesson.id} Path : ${page.element?.path}" +
                " Error message: ${throwable.message}" +
                ".\nThanks for understanding."
        AppState.errorMarkdown = content
        markdownView?.loadMarkdown(content)
      }


    }

  /**
   * Handles the downloaded index file: parses it, records the download and shows the result.
   */
  class IndexRequestCallback(
    private val url: String,
    private val activity: BaseActivity,
    private val progress: com.kaopiz.kprogresshud.KProgressHUD,
    private val isIndexFlag: Ref.BooleanRef,
    private val log: java.lang.StringBuilder,
    private val item: ContentItem,
    private val force: Boolean,
) : app.fetch.FetchCallback<File> {
    /**
     * Requires a non-null response. A null body only closes the progress, and nothing is parsed or
     * opened.
     */
    override fun onResponse(request: app.fetch.FetchCall<File>, response: app.fetch.FetchResponse<File>?) {
      val file = response!!.body
      if (file != null) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = file.lastModified()
        // Playlists expire after a week, other indexes after two weeks
        val daysToAdd = if (url.contains("playlists.txt") || url.contains("p.txt")) 7 else 14

        calendar.add(Calendar.DATE, daysToAdd)
        calendar.time
        val entry = DownloadEntry()
        entry.time = calendar.getTimeInMillis()
        entry.url = url
        // Ref holders let the coroutine fill the lists that IndexSaveCoroutine later reads.
        val videos = Ref.ObjectRef<java.util.ArrayList<Video>>()
        videos.element = ArrayList<Video>()
        val lessons = Ref.ObjectRef<java.util.ArrayList<LessonItem>>()
        lessons.element = ArrayList<LessonItem>()
        // File reading and parsing run on Dispatchers.Default, away from the main thread.
        activity.lifecycleScope.launch(Dispatchers.Default
        ) {
          val lines = ArrayList<String>()
          try {
            val br = BufferedReader(FileReader(file))
            var line: String?
            while ((br.readLine().also { line = it }) != null) {
              lines.add(line!!)
            }
            br.close()

            // With the index flag set, the lines are parsed as videos; otherwise they are parsed
            // as lessons into AppState.lessons.
            if (isIndexFlag.element == true) {
              //create and save items
              videos.element = parseEntries(lines, activity)
              // The download record changes only when parsing yields videos. An empty result
              // leaves preferences as they were, but the hand-off below still runs.
              if (videos.element.isNotEmpty()) {
                log.append("NOT EMPTY \n").append('\n')
                var saved = AppPreferences(activity!!).downloadEntries
                // A null or empty saved list is replaced by a fresh list, so the branches below
                // can add to it.
                if (saved.isNullOrEmpty()) saved = ArrayList<DownloadEntry>()


                var sURL: String? = null
                // The saved entry is replaced only when its expiry differs from the one worked
                // out from the file's modification time, so an unchanged file keeps its record.
                if (saved.contains(entry)) {
                  // update date
                  val entryFound =
                    saved.firstOrNull { it.url == entry.url }
                  if (entryFound != null) {
                    log.append("FOUND " + entryFound.url).append('\n')
                    if (entryFound.time != entry.time) {
                      log.append("FOUND FIRST != FILE DATE")
                        .append('\n')
                      saved.remove(entryFound)
                      saved.add(entry)
                      AppPreferences(activity).downloadEntries =
                        saved.toMutableList() as ArrayList<DownloadEntry>
                    }
                  } else {
                    saved.add(entry)
                    AppPreferences(activity).downloadEntries =
                      saved.toMutableList() as ArrayList<DownloadEntry>
                    sURL = entry.url
                    log.append(
                      "FOUND==NULL SIZE:" + saved.size + " URL: " + saved.get(
                        0
                      ).url + " sURL: " + sURL
                    )
                      .append('\n')
                  }
                } else {

                  // With no equal entry saved, this entry is appended and the list is written
                  // back.
                  saved.add(entry)
                  AppPreferences(activity).downloadEntries = saved

                  log.append(
                    "WAS EMPTY. NOW:" + saved.size
                  ).append('\n')
                }
                // AppState keeps the same list that was written to preferences.
                AppState.downloadEntries = saved



                // Category items are not shown here. IndexSaveCoroutine stores their videos in
                // AppState.videos and opens the item instead.
                if (item.page != "CATEGORY") {
                  AppState.currentTag = activity.yearToTag(item.name);
                  activity.showVideos(videos.element, false)
                  log.append("Videos saved \n").append('\n')
                }

              }
            } else {
              lessons.element =
                VideoUtils.parseLessonEntries(lines)
              AppState.lessons = lessons.element
            }
          } catch (e: Exception) {
            e.printStackTrace()
            log.append("ERROR: ").append(e.message).append(" \n").append('\n')

          }
          // Hands off via Main to a new thread whose execute posts back to the UI thread.
          // Exceptions thrown while building or running it are swallowed.
          withContext(Dispatchers.Main) {
            object : Thread() {
              override fun run() {
                try {
                  val saveCoroutine =
                    IndexSaveCoroutine(
                      progress,
                      isIndexFlag,
                      videos,
                      url,
                      force,
                      item,
                      activity
                    );
                  saveCoroutine.execute();

                } catch (e: java.lang.Exception) {
                }
              }
            }.start()
          }


        }

      } else {
        if (progress.isShowing) {
          progress.dismiss()
        }
      }

}

    override fun onFailure(request: app.fetch.FetchCall<File>, t: Throwable) {
        var msg = t.message.toString()
        // True for index fetches of any item whose page is not "DOC".
        val isNoIndex = isIndexFlag.element == true && item.page != "DOC"

        // A failure counts as "not found" only when its message contains "code=404". Every other
        // failure is reported as no internet.
        if (msg.contains("code=404")) {
            if (progress.isShowing) {
                progress.dismiss()
            }
            // A missing non-playlist index offers a dialog. OK just cancels, and the negative
            // button opens the item anyway through openContent.
            if (isNoIndex && url.contains("playlists.txt") != true && url.contains("p.txt") != true) {

                var   alertDialogBuilder =
                      AlertDialog.Builder(activity);
                  alertDialogBuilder.setTitle(activity.getString(R.string.no_content_title))
                      .setMessage(activity.getString(R.string.no_content_msg_updated))
                      .setPositiveButton(
                          activity.resources.getString(R.string.ok)
                      ) { dialog, which ->
                          dialog.cancel()
                      }.setNegativeButton(
                          activity.getString(R.string.just_open)
                      ) { _, _ ->

                          activity.openContent(item)
                      }.create().show()


            } else {
                activity.showMessage(
                    activity.getString(R.string.no_content_title),
                    activity.getString(R.string.no_content_msg_updated)
                )
            }


        } else {
            if (progress.isShowing) {
                progress.dismiss()
            }
            activity.showMessage(
                activity.getString(R.string.no_internet_title),
                activity.getString(R.string.no_internet_msg)
            )
        }
    }

  }


  /** A card of the menu or of a channel: the page it opens, its icon and where its files are. */
  class ContentItem(
    @JvmField var position: Int,
    @JvmField var name: String,
    @JvmField var level: Int,
    @JvmField var page: String,
    @JvmField var id: String,
    subLevel: Int,
    keywords: ArrayList<String>,
    attributes: HashMap<String, String>,
    ip: String,
    @JvmField var url: String,
  ) : ir.mirrajabi.searchdialog.core.Searchable {
    /**
     * The search dialog lists and matches cards by name.
     */
    override fun getTitle(): String = name
    /**
     * duration holds the subLevel argument.
     */
    @JvmField var duration: Int = subLevel
    @JvmField var items: ArrayList<String> = keywords
    @JvmField var extras: HashMap<String, String> = attributes
    /**
     * The asset folder that ArticleMarkdownTask joins with the article id to find the .md file.
     */
    @JvmField var path: String = ip
    /**
     * listId and years start empty and are filled elsewhere.
     */
    @JvmField var listId: String = ""
    @JvmField var years: ArrayList<String> = ArrayList()
    /**
     * type starts equal to page but is a separate field, so changing one does not change the
     * other.
     */
    @JvmField var type: String = page
  }

  class ViewHolder(
    @JvmField val container: com.kingja.supershapeview.view.SuperShapeLinearLayout,
    @JvmField val title: android.widget.TextView,
    @JvmField val imageView: cn.gavinliu.android.lib.shapedimageview.ShapedImageView,
    @JvmField val divider: View,
  )

  class LetterCardViews(
    @JvmField val container: com.kingja.supershapeview.view.SuperShapeLinearLayout,
    @JvmField val title: android.widget.TextView,
    @JvmField val icon: cn.gavinliu.android.lib.shapedimageview.ShapedImageView,
    @JvmField val letterIcon: com.kishannareshpal.lettericonview.LetterIconView,
    @JvmField val parent: android.widget.LinearLayout,
  )

  /** After an index is read: closes the progress and opens what the index was for. */
  class IndexSaveCoroutine(
    private val progress: com.kaopiz.kprogresshud.KProgressHUD,
    private val isIndex: Ref.BooleanRef,
    private val videos: Ref.ObjectRef<ArrayList<Video>>,
    private val url: String,
    private val force: Boolean,
    private val item: ContentItem,
    private val activity: BaseActivity,
  ) {
    /**
     * There are three outcomes after the progress is dismissed. Without the index flag,
     * TopicActivity opens with the page passed twice. For a "CATEGORY" item, the videos go to
     * AppState and the item opens. For any other page nothing more happens here, since the
     * callback already showed the videos.
     */
    fun execute() {
      activity.runOnUiThread {
        if (progress.isShowing) progress.dismiss()
        if (!isIndex.element) {
          activity.startActivityWithList(arrayListOf(item.page, item.page), info.belnolor.natgeowild.view.activities.TopicActivity::class.java)
        } else if (item.page == "CATEGORY") {
          AppState.videos = videos.element
          activity.openContent(item)
        }
      }
    }
  }
}
