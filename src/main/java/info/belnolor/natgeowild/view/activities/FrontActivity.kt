/*
 * Runs the front screen, which shows channel cards a page at a time and reacts to in-app purchase
 * results. In onCreate the channel list is cached in AppState if it is empty, sorted by position,
 * and its first cardsPerPage cards are bound to the fixed card holders. The page count and the
 * navigation buttons are set up from that list, and the edition and settings load off the main
 * thread. Purchase and restore callbacks store the edition and set AppState.isProPurchased, which
 * decides whether the title shows " (PRO)". This activity is added as a purchase listener in
 * onCreate and onResume, and removed in onPause, onDestroy and confirmExit.
 */
package info.belnolor.natgeowild.view.activities

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.video.BaseActivity
import app.video.BaseActivity.ContentItem
import app.video.BaseActivity.ViewHolder
import com.limerse.iap.DataWrappers
import com.limerse.iap.IapConnector
import com.limerse.iap.PurchaseServiceListener
import app.parse.AppPreferences
import app.parse.AppState
import app.databinding.FrontLayoutBinding
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import info.belnolor.natgeowild.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.listeners.ActivityClickListener
import app.listeners.CardClickListener
import app.listeners.DismissFrontDialogListener
import app.listeners.MultiActionClickListener
import app.listeners.PageNavClickListener
import rating.RateDialogBuilder
import kotlin.math.ceil

class FrontActivity : BaseActivity(), PurchaseServiceListener  {

    /**
     * Set in onCreate, so it is null only before then; every use goes through a safe call.
     */
    var billingManager: IapConnector? = null
    @JvmField
    var currentPage = 0

    companion object {
        /**
         * The sort check in onCreate uses START_INDEX + 1, so sorting happens only when there are
         * at least two cards.
         */
        const val START_INDEX = 0

        /** A new AppPreferences for the given activity, for loaders running outside it. */
        fun getPrefs(activity: FrontActivity) = AppPreferences(activity)
    }

    /**
     * Filled from R.array.common_colors in onCreate before any card is bound; bindCard throws if
     * it runs before that.
     */
    lateinit var mColors: IntArray
    /**
     * After onCreate this is the same list object as AppState.channelList, so sorting it in place
     * also reorders the shared list.
     */
    @JvmField
    var cards = arrayListOf<ContentItem>()
    @JvmField
    var pageCount = 1
    /**
     * There are eight holders but only six are bound for a page; a value above eight would index
     * past cardHolders in onCreate.
     */
    @JvmField
    var cardsPerPage = 6

    /**
     * Holders are added in on-screen order, and a card's index within the page selects its holder.
     */
    @JvmField
    val cardHolders = arrayListOf<ViewHolder>()

    lateinit var binding: FrontLayoutBinding

    override fun onPricesUpdated(purchases: MutableMap<String, String>) {
    }

    override fun onProductPurchased(purchase: DataWrappers.PurchaseInfo) {

        // Only the "full_edition" SKU is acted on, and any other purchase is ignored. The
        // preference write runs on Dispatchers.Default to keep it off the main thread.
        when (purchase.sku) {

            "full_edition" -> {

                lifecycleScope.launch(Dispatchers.Default) {
                    getPrefs().saveEdition("full_edition")
                    AppState.isProPurchased = true
                }
            }
        }

    }

    override fun onProductRestored(purchase: DataWrappers.PurchaseInfo) {

        // A restored "full_edition" sets the edition directly. Any other SKU falls back on the
        // stored hasProAccess flag to choose between the full and free edition.
        lifecycleScope.launch(Dispatchers.Default) {

            when (purchase.sku) {

                "full_edition" -> {

                    getPrefs().edition = "full_edition"
                    AppState.isProPurchased = true

                }

                else -> {

                    if (!getPrefs().hasProAccess) {
                        getPrefs().edition = "free_edition"
                    } else {
                        getPrefs().edition = "full_edition"
                        AppState.isProPurchased = true
                    }

                }

            }
        }


    }

    /**
     * Orders cards by ascending position, so the card with position 1 comes before the one with
     * position 2.
     */
    inner class PriorityComparator : Comparator<ContentItem> {
        override fun compare(o1: ContentItem, o2: ContentItem): Int {
            return compareValues(o1.position, o2.position)
        }
    }

    /**
     * Shows one card in a holder. Its image comes from card.level as a drawable resource, and it
     * gets a random colour from mColors. The divider takes the same colour only when grid colours
     * are enabled; otherwise it is made invisible but still keeps its space.
     */
    fun bindCard(holder: ViewHolder, card: ContentItem) {

        holder.container.visibility = View.VISIBLE

        holder.title.text = card.name
        holder.imageView.setImageResource(card.level);
        holder.title.setTypeface(null, Typeface.NORMAL);
        // The solid color is set to transparent_two and then overwritten with the random color
        // below before the drawable is rebuilt.
        holder.container.superManager.applySolidColor(ContextCompat.getColor(this, R.color.transparent_two))
        // Each call picks its own colour, so binding the same card again can change its colour.
        val color = mColors.random()

        if (getPrefs().isGridColorsEnabled()) {
            holder.divider.visibility = View.VISIBLE;
            holder.divider.setBackgroundColor(color);
        } else {
            holder.divider.visibility = View.INVISIBLE
        }

        holder.container.superManager.solidColor = color;
        holder.container.superManager.executePendingDrawable()
        holder.container.setOnClickListener(CardClickListener(card, holder, this));
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setFullScreen()
        super.onCreate(savedInstanceState)

        binding = FrontLayoutBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        // On a reload the pro flag is taken from the stored edition, which also sets it false for
        // a non-full edition. The coroutine later in onCreate only ever sets it true.
        if (intent.getBooleanExtra("RELOAD", false))
            AppState.isProPurchased = getPrefs().loadEdition() == "full_edition"

        // The list is loaded once and then reused from AppState whenever the activity is created
        // again.
        if(AppState.channelList.isEmpty()){
            AppState.channelList = getChannelList();
        }
        cards = AppState.channelList;
        billingManager = createBillingManager()
            .also { it.addPurchaseListener(this@FrontActivity) }

        Handler(Looper.getMainLooper())

        mColors = resources.getIntArray(R.array.common_colors);

        // The divider views are nullable in the binding, and each one must exist in the inflated
        // layout or the !! throws.
        cardHolders.add(
            ViewHolder(
                binding.cardOne,
                binding.tvOne,
                binding.imgOne,
                binding.viewOne!!
            )
        )

        cardHolders.add(
            ViewHolder(
                binding.cardTwo,
                binding.tvTwo,
                binding.imgTwo,
                binding.viewTwo!!
            )
        )

        cardHolders.add(
            ViewHolder(
                binding.cardThree,
                binding.tvThree,
                binding.imgThree,
                binding.viewThree!!
            )
        )

        cardHolders.add(
            ViewHolder(
                binding.cardFour,
                binding.tvFour,
                binding.imgFour,
                binding.viewFour!!
            )
        )

        cardHolders.add(
            ViewHolder(
                binding.cardFive,
                binding.tvFive,
                binding.imgFive,
                binding.viewFive!!
            )
        )

        cardHolders.add(
            ViewHolder(
                binding.cardSix,
                binding.tvSix,
                binding.imgSix,
                binding.viewSix!!
            )
        )

        cardHolders.add(
            ViewHolder(
                binding.cardSeven,
                binding.tvSeven,
                binding.imgSeven,
                binding.viewSeven!!
            )
        )

        cardHolders.add(
            ViewHolder(
                binding.cardEight,
                binding.tvEight,
                binding.imgEight,
                binding.viewEight!!
            )
        )

        if (cards.size > START_INDEX + 1) {
            cards.sortWith(PriorityComparator())
        }

        // If there are fewer than six cards, the unused holders are left as the layout defines
        // them.
        cards.take(cardsPerPage).forEachIndexed { index, card ->
            bindCard(cardHolders[index], card)
        }

        // A partly filled last page counts as a page: 14 cards / 6 per page gives 3, 7 cards gives 2.
        pageCount = ceil(cards.size / cardsPerPage.toDouble()).toInt()

        // A partly filled extra page still needs the next button
        if (pageCount <= 1) {
            // With one page or fewer there are at most cardsPerPage cards, so the next button is
            // hidden. With more pages it keeps its layout visibility.
            if (cards.size > cardsPerPage) {
                binding.nextButton.visibility = View.VISIBLE
                pageCount = 2
            } else {
                binding.nextButton.visibility = View.GONE
            }
        }
        // The first page is shown, so there is nothing to go back to.
        binding.prevButton.visibility = View.GONE

        // Any exception from the rating dialog is swallowed so that onCreate continues.
        try {
            RateDialogBuilder(this).apply {
                headingTextColor(5)
                messageTextColor(7)
                cancelTextColor(5)
                closeIconColor(10)
                okTextColor(9)
                cancelButtonText(R.string.rate_us_message)
                showCancelButton(true)
                initDialog()
                show()
            }
        } catch (ignored: Exception) {
        }

        binding.nextButton.setOnClickListener(
            MultiActionClickListener(
                this,
                1
            )
        )
        binding.prevButton.setOnClickListener(
            PageNavClickListener(
                this,
                0
            )
        )
        binding.rootLayout.setOnClickListener(ActivityClickListener(this, 0));

        // The preferences are read on a background thread. The title is then set on
        // Dispatchers.Main because views may only be touched on the main thread.
        lifecycleScope.launch(Dispatchers.Default) {

            if (getPrefs().loadEdition() == "full_edition") {
                AppState.isProPurchased = true
            }



            // A value already in memory wins; the stored value is used only while the cache is
            // empty.
            if (AppState.cachedValue.isEmpty()) {
                AppState.cachedValue = getPrefs().savedValue
            }

            AppState.showDividers = getPrefs().isDividerEnabled()

            withContext(Dispatchers.Main){
                binding.titleText.text =
                    if (AppState.isProPurchased) resources.getString(R.string.app_name) + " (PRO)" else resources.getString(
                        R.string.app_name
                    )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This adds the listener back after onPause removed it.
        billingManager?.addPurchaseListener(this)

        setBackground(AppState.background, binding.bg)

        val page: String
        // When loaded is false, the default page is the page of the channel at position 1 in a
        // freshly built list, and first() throws if no channel has that position.
        if (loaded) {
            AppState.currentVideos = "VIDEOS_ONE"
            page = ""
        } else {
            page = getChannelList()
                .filter { cls -> cls.position == 1 }
                .first().page
            AppState.currentVideos = page
        }

        AppState.defaultPage = page

        // The title is refreshed on every resume, so a change to the pro flag shows when the
        // screen returns.
        binding.titleText.text =
            if (AppState.isProPurchased) resources.getString(R.string.app_name) + " (PRO)" else resources.getString(
                R.string.app_name
            )
        // Settings are read again on every resume, and AppState.settings is assigned from a
        // background thread.
        lifecycleScope.launch(Dispatchers.Default){
            AppState.settings = getPrefs().readSettings()
        }
    }

    /**
     * Each call builds a new AppPreferences.
     */
    private fun getPrefs() = AppPreferences(this@FrontActivity)

    override fun onBackPressed() {
        // On a later page, back acts like the previous button; on the first page it asks before
        // exiting.
        if (currentPage > 0 && pageCount > 1){
            binding.prevButton.performClick()
        } else {
            AlertDialog.Builder(this@FrontActivity).apply {
                setTitle(resources.getString(R.string.close_app))
                setMessage(resources.getString(R.string.close_app_message))

                setPositiveButton(resources.getString(R.string.yes_exit), DialogInterface.OnClickListener { di, i ->
                    confirmExit(
                        di,
                        i
                    )
                })
                setNegativeButton(
                    resources.getString(R.string.dont_exit),
                    DismissFrontDialogListener.INSTANCE
                )
            }.show()
        }
    }

    /**
     * Wrapping the base context routes later view inflation through ViewPump.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
            ViewPumpContextWrapper.wrap(
                newBase
            )
        )
    }

    /**
     * The purchase listener is removed before leaving. finishAffinity then closes this activity
     * and the ones below it in the task.
     */
    private fun confirmExit(di: DialogInterface, i: Int) {
        billingManager?.removePurchaseListener(this@FrontActivity)
        di.dismiss()
        super.onBackPressed()
        finishAffinity()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is removed here as well, for when the activity is destroyed without going
        // through confirmExit.
        billingManager?.removePurchaseListener(this)
    }

    override fun onPause() {
        super.onPause()
        // onResume registers the listener again.
        billingManager?.removePurchaseListener(this)
    }

}
