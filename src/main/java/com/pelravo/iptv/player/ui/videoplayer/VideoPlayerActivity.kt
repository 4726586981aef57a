/*
 * Plays a list of videos passed in the launching intent, either locally through the layout's video
 * view or on a connected cast device, and manages ads, downloads and on-screen controls around
 * that playback. onCreate checks the list and index, installs listeners and calls playVideo.
 * playVideo either hands the item to the cast path or resets the local player and sets its URI, in
 * download mode only after startDeepLinkPlayback has resolved the link on a background dispatcher.
 * The video view's prepared, error and completion callbacks drive isPrepared, isPlaying, the
 * one-second progress loop and the advance to the next item. Several main-thread handlers hold
 * delayed tasks for hiding controls, progress ticks, volume feedback, orientation and ad setup,
 * and onDestroy clears all of them before releasing the view.
 */
package com.pelravo.iptv.player.ui.videoplayer

import app.ads.AdBaseScreen
import app.ads2.RewardListener
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.app.ActivityCompat
import chromecast.CastHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaStatus
import com.pelravo.iptv.player.R
import com.syteto.data.model.MiraVideoModel
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import common.AppLogger
import common.BuildFlags
import util.HtmlFormatter
import app.databinding.ActivityVideoPlayerBinding
import di.MainComponent
import app.dialog.DialogManager
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import player.PlayerUtils
import resolver.Md5Resolver
import prefs.SharedPrefStorage
import util.DownloadHelper
import util.NetworkUtil

/**
 * Acts as its own click listener for the control buttons and as the reward listener of the ad
 * layer; the layout binding comes from createViewBinding.
 */
class VideoPlayerActivity :
    AdBaseScreen<ActivityVideoPlayerBinding>(), RewardListener, View.OnClickListener {

    /**
     * Although marked for injection, this is assigned in onCreate from the app component and then
     * used to inject this activity, so it is set before any other injected field is read.
     */
    @Inject
    lateinit var mainComponent: MainComponent

    @Inject
    lateinit var dialogManager: DialogManager

    @Inject
    lateinit var sharePrefStorage: SharedPrefStorage
    /**
     * True only from the video view's prepared callback until the next playVideo, error or
     * completion; seeking, progress ticks and togglePlayPause all check it.
     */
    private var isPrepared = false
    /**
     * Read from the intent extra is_dl; when set, playVideo goes through startDeepLinkPlayback
     * instead of setting the item's URI directly.
     */
    private var isDownloadMode = false
    /**
     * Comes from the intent extra list_model; onDestroy clears it and sets it to null, so later
     * readers use null-safe access.
     */
    private var listVideos: ArrayList<MiraVideoModel>? = null
    /**
     * Position in listVideos of the current item; skipVideo wraps it around both ends and
     * startDeepLinkPlayback resets it to 0.
     */
    private var currentIndex = 0
    private var castHelper: CastHelper? = null
    /**
     * Set when a rewarded ad is shown for a download; if the video becomes prepared while it is
     * still set, playback is toggled at once. Every ad callback and every control click clear it
     * again.
     */
    private var isRewardAdPending = false
    /**
     * Set while an ad covers the player, so the current item is played again once the ad is gone.
     */
    private var needsReload = false

    /**
     * Kept apart from the view's own state because togglePlayPause relies on it for live streams.
     */
    private var isPlaying = false
    private var currentVideo: MiraVideoModel? = null
    /**
     * Kept so onDestroy can cancel link resolution still in progress.
     */
    private var deepLinkJob: kotlinx.coroutines.Job? = null
    /**
     * Null until onCreateOptionsMenu runs; every later use goes through safe calls.
     */
    private var optionsMenu: Menu? = null

    /**
     * Separate handlers let each kind of delayed task be cancelled with
     * removeCallbacksAndMessages(null) without touching the others.
     */
    private val progressHandler = Handler(Looper.getMainLooper())
    private val setupHandler = Handler(Looper.getMainLooper())
    private val hideControlsHandler = Handler(Looper.getMainLooper())
    private val keyHandler = Handler(Looper.getMainLooper())
    private val orientationHandler = Handler(Looper.getMainLooper())

    var currentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    /**
     * Updated in applyConfiguration from the real configuration; handleBackPress and
     * toggleOrientation decide by it.
     */
    var isPortrait = true


    override fun createViewBinding(): ActivityVideoPlayerBinding {
        return ActivityVideoPlayerBinding.inflate(layoutInflater)
    }

    override fun onProceedAfterAd() {

    }

    /**
     * After the base class's ad step, this activity registers for reward callbacks and the medium
     * ad is placed into layoutMediumAds.
     */
    override fun proceedAfterAd() {
        super.proceedAfterAd()
        getAdvertisement()?.setRewardListener(this)
        getAdvertisement()?.attachView(binding.layoutMediumAds, true)
    }

    override fun onAdReady() {
        isRewardAdPending = false
    }

    override fun onRewardLoaded() {
        isRewardAdPending = false
    }

    /**
     * Only a granted reward starts the download; in both cases a message is shown. When a cast
     * session is connected, togglePlayPause goes to castCurrentVideo, which toggles the remote
     * playback.
     */
    override fun onRewardResult(isRewarded: Boolean) {
        isRewardAdPending = false
        showMessage(if (isRewarded) R.string.info_downloading_video else R.string.info_rewards_ads_error)
        if (isRewarded) {
            downloadVideo()
        }

        if (castManager?.isConnected == true) {
            togglePlayPause()
        }
    }

    override fun onAdClosed() {
        isRewardAdPending = false
    }

    /**
     * While an ad is showing, the scale and lock buttons, the seek bar and the audio and subtitle
     * menu items are hidden and the cast image view is shown; local playback is paused and
     * needsReload is set. After 300 ms a cast helper starts following remote state and the overlay
     * is shown. When the ad goes away the pending setup is cancelled, the current item is played
     * again if needed and the helper's listener is dropped.
     */
    override fun onAdStateChanged(isShowing: Boolean) {
        super.onAdStateChanged(isShowing)

        try {
            binding.playControl.scaleButton.visibility = if (!isShowing) View.VISIBLE else View.GONE
            binding.playControl.lockButton.visibility = if (!isShowing) View.VISIBLE else View.GONE
            binding.seekbarControl.root.visibility = if (!isShowing) View.VISIBLE else View.GONE
            binding.imgChromeCast.visibility = if (isShowing) View.VISIBLE else View.GONE

            // Hide/Show specific menu items
            optionsMenu?.findItem(R.id.action_audio_track)?.let { it.isVisible = !isShowing }
            optionsMenu?.findItem(R.id.action_subtitle)?.let { it.isVisible = !isShowing }

            if (isShowing) {
                needsReload = true
                showBackdrop()

                if (binding.videoView.isPlaying()) {
                    setPlayback(false)
                }

                // This delayed setup is cancelled in the else branch if the ad ends within the 300
                // ms.
                setupHandler.postDelayed({

                    if (castHelper == null) {
                        castHelper = CastHelper.getInstance(this)
                        castHelper?.setListener { this.syncCastState() }
                    }

                    setOverlayVisible(true)

                    currentVideo?.let {
                        // Only a cast video goes on under the ad; a local one stays paused.
                        if (castManager?.isConnected == true) togglePlayPause()
                        syncCastState()
                    }
                }, 300)
            } else {
                setupHandler.removeCallbacksAndMessages(null)

                // playVideo stops the local player and sets the URI again, rather than only
                // resuming the paused view.
                if (needsReload) {
                    playVideo(currentVideo)
                    needsReload = false
                }

                castHelper?.let {
                    it.setListener(null)
                    castHelper = null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Injection runs before super.onCreate, so the injected fields are already set when the base
     * class's onCreate runs.
     */
    override fun onCreate() {
        mainComponent = appComponent.mainComponentBuilder()
            .activity(this)
            .build()
        mainComponent.inject(this)
        super.onCreate()

        listVideos = intent.getParcelableArrayListExtra<MiraVideoModel>("list_model")
        isDownloadMode = getIntent().getBooleanExtra("is_dl", false)

        currentIndex = getIntent().getIntExtra("index_model", 0)
        val size = listVideos?.size ?: 0
        // A missing or empty list or an out-of-range index shows an error and leaves; with 3
        // items, index_model 3 fails because only 0 to 2 are valid.
        if (size == 0 || currentIndex < 0 || currentIndex >= size) {
            showMessage(R.string.info_play_video_error)
            handleBackPress()
        } else {
            applyWindowStyle(Color.TRANSPARENT, true)
            // The layout's toolbar carries the player's menu (download, tracks, cast).
            setToolbar()
            setupClickListeners()
            binding.seekbarControl.seekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                }

                // Progress is a percentage of the duration: a 200000 ms video released at progress
                // 25 seeks to 50000 ms. With no known duration the bar snaps back to 0, and before
                // preparation the touch is ignored.
                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    try {
                        if (isPrepared) {
                            val duration = binding.videoView.duration
                            if (duration > 0) {
                                val seekPosition = (duration * seekBar.progress / 100f).toInt()
                                binding.videoView.seekTo(seekPosition.toLong())
                            } else {
                                binding.seekbarControl.seekBar.setProgress(0f)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSeeking(seekParams: SeekParams) {
                }
            })
            initAds()
            // The lock layer consumes every touch, so nothing beneath it reacts while the screen
            // is locked.
            binding.layoutLockScreen.setOnTouchListener { _: View?, _: MotionEvent? -> true }
            binding.gestureControl.initView()
            // A tap shows the controls and, unless a cast session is connected, schedules them to
            // hide again after 2.5 s.
            binding.gestureControl.setSingleTouchListener {
                setOverlayVisible(true)
                if (!(castManager != null && castManager!!.isConnected)) {
                    scheduleHideControls()
                }
            }

            // Callbacks are installed before the first playVideo, so the first item's prepared
            // event reaches them.
            setupVideoCallbacks()
            playVideo(listVideos?.get(currentIndex))
        }
    }

    /*
    region Override/LifeCycle Functions
     */
    public override fun onStart() {
        super.onStart()
        // The video view is told about the visible lifecycle so it can start and stop its own
        // playback resources.
        binding.videoView.onPlaybackStart()
    }

    public override fun onStop() {
        super.onStop()
        binding.videoView.onPlaybackStop()
    }

    /**
     * In landscape, back only asks for portrait and hands rotation back to the sensor after 3 s;
     * in portrait it finishes the activity.
     */
    override fun handleBackPress(): Boolean {
        if (!isPortrait) {
            toggleOrientation()
            scheduleRestoreOrientation()
            return true
        }
        finish()
        return super.handleBackPress()
    }

    override fun onPause() {
        super.onPause()
        // When casting, togglePlayPause goes to castCurrentVideo rather than pausing the local
        // view.
        if (binding.videoView.isPlaying()) togglePlayPause()
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same keys that onCreate reads from the intent extras.
        outState.putParcelableArrayList("list_model", listVideos)
        outState.putInt("index_model", currentIndex)
    }

    public override fun onDestroy() {
        super.onDestroy()

        // All delayed tasks and the link resolution are cancelled here. None of them can then touch
        // the view after it is released below.
        castHelper?.setListener(null)
        castHelper = null

        orientationHandler.removeCallbacksAndMessages(null)
        keyHandler.removeCallbacksAndMessages(null)
        progressHandler.removeCallbacksAndMessages(null)
        setupHandler.removeCallbacksAndMessages(null)
        hideControlsHandler.removeCallbacksAndMessages(null)
        deepLinkJob?.cancel()

        binding.videoView.release()
        // The list is cleared only after the view is released and every pending task is gone.
        listVideos?.clear()
        listVideos = null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The manifest setup is expected to route rotation here instead of recreating the
        // activity, since the layout is adjusted in place.
        applyConfiguration(newConfig)
    }

    /*
    region Options Menu
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Volume keys go to the gesture control so its on-screen indicator shows; each press
        // cancels the previous hide, so the indicator vanishes 500 ms after the last press.
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                keyHandler.removeCallbacksAndMessages(null)
                binding.gestureControl.adjustVolume(1)
                keyHandler.postDelayed({ binding.gestureControl.hideGestureView() }, 500)
                return true
            }

            KeyEvent.KEYCODE_VOLUME_UP -> {
                keyHandler.removeCallbacksAndMessages(null)
                binding.gestureControl.adjustVolume(2)
                keyHandler.postDelayed({ binding.gestureControl.hideGestureView() }, 500)
                return true
            }

            else -> return super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Each track entry opens the dialog with the view's track list and current id, and the chosen
     * id is applied in the callback. The result is always passed on to super, including for
     * handled items.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_file_download -> onDownloadRequested()
            R.id.action_video_track -> {
                val currVideoId = binding.videoView.videoTrack
                val videoTracks = binding.videoView.videoTracks
                dialogManager.showTrackSelector(videoTracks, currVideoId, R.string.title_video_track, R.string.format_vlc_video_track) { id ->
                    binding.videoView.selectVideoTrack(id)
                }
            }

            R.id.action_audio_track -> {
                val currAudioId = binding.videoView.audioTrack
                val audioTracks = binding.videoView.audioTracks
                dialogManager.showTrackSelector(audioTracks, currAudioId, R.string.title_audio_track, R.string.format_vlc_audio_track) { id ->
                    binding.videoView.selectAudioTrack(id)
                }
            }

            R.id.action_subtitle -> {
                val subtitleTrack = binding.videoView.subtitleTrack
                val spuTracks = binding.videoView.subtitleTracks
                dialogManager.showTrackSelector(spuTracks, subtitleTrack, R.string.title_caption, R.string.format_vlc_subtitle) { id ->
                    binding.videoView.selectSubtitleTrack(id)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main_player, menu)
        optionsMenu = menu
        // playVideo updates this same item whenever the current video changes, so visibility
        // follows the playing item whichever runs first.
        menu.findItem(R.id.action_file_download).isVisible = currentVideo?.isAbleToDownload == true
        castManager?.attachMenuItem(menu, R.id.action_route_menu_item)
        return true
    }

    /*
    region Onclick Listener
     */
    override fun onClick(view: View?) {
        // Any control click clears the pending reward flag, so a later prepared event no longer
        // toggles playback.
        isRewardAdPending = false

        when (view?.id) {
            R.id.btn_un_lock -> setLockScreen(false)
            R.id.btn_next -> skipVideo(1)
            R.id.btn_prev -> skipVideo(-1)
            R.id.btn_scale -> cycleScaleMode()
            R.id.btn_lock -> setLockScreen(true)
            R.id.btn_play -> togglePlayPause()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 1001 matches the request code used by requestStoragePermission; a grant retries the
        // download flow, while a denial, another request code or an exception shows the denied
        // message.
        if (requestCode == 1001) {
            try {
                if (NetworkUtil.checkPermissions(this, grantResults)) {
                    onDownloadRequested()
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // permission denied
        showMessage(R.string.info_permission_denied)
    }

    /**
     * Runs on the IO dispatcher and looks only at the first list item. An item that is not an md5
     * model needs no resolution and yields true; for an md5 item a non-empty resolved URL replaces
     * the item's uri. A null or empty list or an unresolved link yields false.
     */
    private suspend fun resolveVideoDeepLink() = withContext(Dispatchers.IO) {
        if (listVideos != null && listVideos!!.size > 0) {
            val model = listVideos!![0]
            if (!model.isMd5Model) {
                return@withContext true
            }

            val uri = model.uri
            // A null uri is passed to the resolver as an empty string.
            val resolved = Md5Resolver.resolve(uri ?: "")
            if (resolved != null && resolved.url().length > 0) {
                model.uri = resolved.url()
                model.isMd5Model = true
                return@withContext true
            }
        }
        return@withContext false
    }

    /**
     * Called from onConfigurationChanged. Landscape lets the video fill the parent; portrait wraps
     * its height and centres it. The medium ad container is emptied and the ad attached again,
     * rotation is handed back to the sensor after 3 s, the saved scale is applied again and the
     * video surfaces are refreshed for the new size.
     */
    fun applyConfiguration(config: Configuration) {
        try {
            isPortrait = config.orientation == Configuration.ORIENTATION_PORTRAIT

            if (binding.layoutMediumAds.childCount > 0) {
                binding.layoutMediumAds.removeAllViews()
            }

            when (config.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    binding.gestureControl.updateScreenMetrics()
                    binding.videoView.layoutParams = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    getAdvertisement()?.attachView(binding.layoutMediumAds, true)
                }

                Configuration.ORIENTATION_PORTRAIT -> {
                    binding.gestureControl.updateScreenMetrics()
                    binding.videoView.layoutParams = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).also {
                        it.addRule(RelativeLayout.CENTER_HORIZONTAL)
                        it.addRule(RelativeLayout.CENTER_VERTICAL)
                    }
                    getAdvertisement()?.attachView(binding.layoutMediumAds, true)
                }

            }

            scheduleRestoreOrientation()
            applySavedScale()

            binding.videoView.refreshVideoSurfaces()
            // If the lock layer was up, locking again hides the overlay and cancels the auto-hide
            // after the rotation.
            if (binding.layoutLockScreen.visibility == View.VISIBLE) {
                setLockScreen(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupClickListeners() {
        binding.btnUnLock.setOnClickListener(this)
        binding.playControl.playButton.setOnClickListener(this)
        binding.playControl.nextButton.setOnClickListener(this)
        binding.playControl.prevButton.setOnClickListener(this)
        binding.playControl.scaleButton.setOnClickListener(this)
        binding.playControl.lockButton.setOnClickListener(this)
    }

    /**
     * Any earlier pending restore is cancelled, so the 3 s always count from the latest call.
     */
    private fun scheduleRestoreOrientation() {
        orientationHandler.removeCallbacksAndMessages(null)
        orientationHandler.postDelayed({ requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR }, 3000)
    }

    /**
     * Immersive mode: navigation and status bars are hidden while the layout stays full-screen.
     */
    private fun hideSystemBars() {
        try {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Keeps the same layout flags as hideSystemBars, so the bars return on top of the content
     * without moving it.
     */
    private fun showSystemBars() {
        try {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * While a cast session is connected the medium container is left as it is.
     */
    private fun setMediumVisible(show: Boolean) {
        if (castManager != null && castManager!!.isConnected) return
        binding.layoutMedium.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The overlay and system bars move together: a hidden overlay means immersive bars, and a
     * visible overlay brings the bars back.
     */
    private fun setOverlayVisible(show: Boolean) {
        binding.layoutOverlay.visibility = if (show) View.VISIBLE else View.GONE
        if (!show) {
            hideSystemBars()
        } else {
            showSystemBars()
        }
    }

    /**
     * Locking and unlocking both hide the overlay and cancel any pending auto-hide.
     */
    private fun setLockScreen(locked: Boolean) {
        binding.layoutLockScreen.visibility = if (locked) View.VISIBLE else View.GONE
        hideControlsHandler.removeCallbacksAndMessages(null)
        setOverlayVisible(false)
    }

    /**
     * Starts or pauses the local view and keeps isPlaying, the button icon, the overlay timer and
     * the medium container in step: playing hides the medium container and schedules the
     * auto-hide, while pausing shows the overlay and the medium container.
     */
    private fun setPlayback(playing: Boolean) {
        isPlaying = playing
        if (playing) {
            binding.videoView.start()
            scheduleHideControls()
        } else {
            hideControlsHandler.removeCallbacksAndMessages(null)
            setOverlayVisible(true)
            binding.videoView.pause()
        }
        setMediumVisible(!playing)
        binding.playControl.playButton.setImageResource(if (playing) R.drawable.ic_pause_circle_outline_24dp else R.drawable.ic_play_circle_outline_24dp)
    }

    private fun setLoadingVisible(show: Boolean) {
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Each call restarts the 2500 ms timer, so the overlay hides 2.5 s after the latest activity.
     */
    private fun scheduleHideControls() {
        hideControlsHandler.removeCallbacksAndMessages(null)
        hideControlsHandler.postDelayed({ setOverlayVisible(false) }, 2500)
    }

    private fun applySavedScale() {
        // Mode index 1 is used when nothing has been saved yet.
        val scaleMode = sharePrefStorage.getValue("scale_mode", Int::class, 1)
        applyScaleMode(scaleMode)
    }

    /**
     * The mode indexes both PlayerUtils arrays, so the value must be in range for both.
     */
    private fun applyScaleMode(mode: Int) {
        binding.videoView.setScaleType(PlayerUtils.scaleTypes()[mode])
        binding.playControl.scaleButton.setImageResource(PlayerUtils.scaleIcons()[mode])
    }

    /**
     * Steps to the next mode and wraps: if scaleTypes() held 3 entries, mode 2 would become 3 and
     * then 0. The new mode is saved before it is applied.
     */
    private fun cycleScaleMode() {
        var mode = sharePrefStorage.getValue("scale_mode", Int::class, 1)
        mode++
        if (mode >= PlayerUtils.scaleTypes().size) {
            mode = 0
        }
        sharePrefStorage.putValue("scale_mode", mode)
        applyScaleMode(mode)
    }

    /**
     * Requests the opposite of isPortrait; isPortrait itself changes only when the configuration
     * change arrives.
     */
    private fun toggleOrientation() {
        currentOrientation =
            if (isPortrait) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        requestedOrientation = currentOrientation
    }

    /**
     * An empty URI or no network shows a message and finishes the activity. With a connected cast
     * session the item goes to the receiver, through link resolution in download mode, and the
     * local player is not touched. Otherwise the local player is stopped, its labels and seek bar
     * reset, isPrepared cleared and the loading bar shown until the prepared callback.
     */
    fun playVideo(mira: MiraVideoModel?) {
        val videoUri = mira?.uri ?: ""
        if (videoUri.isEmpty() || !NetworkUtil.isOnline(this)) {
            showMessage(if (videoUri.isEmpty()) R.string.info_play_video_error else R.string.info_lose_internet)
            finish()
            return
        }

        currentVideo = mira
        optionsMenu?.findItem(R.id.action_file_download)?.let {
            it.isVisible = mira != null && mira.isAbleToDownload
        }

        val userAgent = getUserAgent(videoUri)
        if (castManager != null && castManager!!.isConnected) {
            showBackdrop()
            setLoadingVisible(false)
            if (isDownloadMode) {
                startDeepLinkPlayback()
            } else {
                loadCastMedia(MediaMetadata.MEDIA_TYPE_MOVIE, mira)
            }
            return
        }

        // local playback
        progressHandler.removeCallbacksAndMessages(null)
        AppLogger.log("MIRADTODO_IPTV", "===============>USER_AGENT_NAME userAgent=" + userAgent)
        binding.videoView.setUserAgent("pelravo", userAgent)
        binding.playControl.playButton.setImageResource(R.drawable.ic_play_circle_outline_24dp)
        isPrepared = false
        setLoadingVisible(true)
        // A missing or empty name falls back to the app name.
        val title = mira?.name.orEmpty().ifEmpty { getString(R.string.app_name) }
        setToolbarTitle(title)
        binding.seekbarControl.durationText.text = "00:00"
        binding.seekbarControl.currentTimeText.text = "00:00"
        binding.seekbarControl.seekBar.setProgress(0f)
        isPlaying = false

        binding.videoView.stopPlayer()

        try {
            if (isDownloadMode) {
                startDeepLinkPlayback()
            } else {
                AppLogger.log("DCM", "========>setVideoURI=" + videoUri)
                binding.videoView.setVideoURI(Uri.parse(videoUri))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }

    /**
     * Links the view's events to the activity's state; together these callbacks set isPrepared and
     * start or stop the progress loop.
     */
    private fun setupVideoCallbacks() {
        binding.videoView.setOnPreparedListener {
            try {
                setLoadingVisible(false)
                isPrepared = true
                binding.playControl.playButton.setImageResource(R.drawable.ic_pause_circle_outline_24dp)
                isPlaying = true
                // togglePlayPause flips the state just set up, so with a reward ad pending,
                // playback is toggled as soon as the item is ready.
                if (isRewardAdPending) {
                    togglePlayPause()
                }

                setMediumVisible(false)
                scheduleHideControls()

                // Live streams disable the seek bar, show the live label in its own colour and do
                // not start the progress loop.
                val isLive = binding.videoView.isLiveStream()
                binding.seekbarControl.seekBar.setEnabled(!isLive)
                binding.seekbarControl.currentTimeText.text = if (isLive) getString(R.string.title_live) else "00:00"
                binding.seekbarControl.currentTimeText.setTextColor(resources.getColor(if (isLive) R.color.color_live else R.color.play_color_text))
                binding.seekbarControl.durationText.text = "00:00"

                if (!isLive) scheduleProgressUpdate()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.videoView.setOnErrorListener {
            try {
                setLoadingVisible(false)
                binding.playControl.playButton.setImageResource(R.drawable.ic_play_circle_outline_24dp)
                // With isPrepared cleared, a later play press reloads the item through playVideo.
                isPrepared = false
                dialogManager.showPlayError()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            false
        }

        // Completion shows the seek bar as full and moves on to the next item, wrapping to the
        // first after the last. The overlay stays hidden while the screen is locked.
        binding.videoView.setOnCompletionListener {
            try {
                binding.playControl.playButton.setImageResource(R.drawable.ic_play_circle_outline_24dp)
                isPrepared = false
                hideControlsHandler.removeCallbacksAndMessages(null)
                binding.seekbarControl.seekBar.setProgress(100f)
                if (binding.layoutLockScreen.visibility != View.VISIBLE) {
                    setOverlayVisible(true)
                }
                skipVideo(1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The saved scale is applied here once and again on each configuration change.
        applySavedScale()
    }

    /**
     * Reposts itself every second while isPrepared is true; clearing isPrepared or removing the
     * handler's callbacks ends the loop.
     */
    private fun scheduleProgressUpdate() {
        progressHandler.postDelayed({
            try {
                if (isPrepared) {
                    updateProgressLabels(binding.videoView.currentPosition)
                    scheduleProgressUpdate()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 1000)
    }

    /**
     * The bar shows the elapsed share in whole percent: 30000 ms of 120000 ms gives 25. With no
     * known duration only the labels change.
     */
    private fun updateProgressLabels(currentMs: Long) {
        binding.seekbarControl.currentTimeText.text = HtmlFormatter.formatTime(currentMs)
        val totalMs = binding.videoView.duration
        binding.seekbarControl.durationText.text = HtmlFormatter.formatTime(totalMs)
        if (totalMs > 0) {
            binding.seekbarControl.seekBar.setProgress((currentMs.toFloat() / totalMs * 100).toInt().toFloat())
        }
    }

    /**
     * Order matters: a connected cast session takes over first, a visible loading bar blocks the
     * press, and an unprepared item is loaded again instead of toggled.
     */
    private fun togglePlayPause() {
        try {
            if (castManager != null && castManager!!.isConnected) {
                castCurrentVideo()
                return
            }

            // Guard against play/pause during video loading
            if (binding.progressBar.visibility == View.VISIBLE) {
                return
            }

            // Handle play/pause when video hasn't been prepared
            if (!isPrepared) {
                playVideo(currentVideo)
                return
            }

            // Live streams rely on the tracked isPlaying flag; other videos ask the view whether
            // it is playing.
            setPlayback(if (binding.videoView.isLiveStream()) !isPlaying else !binding.videoView.isPlaying())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*
    region Cast
     */
    private fun castCurrentVideo() {
        try {
            if (castManager == null || currentVideo == null) return

            val helper = CastHelper.getInstance(this)
            val client = castManager?.remoteMediaClient

            if (helper.session() != null) {
                client?.togglePlayback()
            } else {
                loadCastMedia(MediaMetadata.MEDIA_TYPE_MOVIE, currentVideo)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Mirrors the remote player state on the local controls: buffering and loading show the
     * loading bar, playing shows the pause icon, and paused and every other state show the play
     * icon.
     */
    private fun syncCastState() {
        try {
            if (castManager == null) {
                return
            }

            val status = castManager!!.remoteMediaClient.playerState

            when (status) {
                MediaStatus.PLAYER_STATE_PLAYING -> {
                    setLoadingVisible(false)
                    binding.playControl.playButton.setImageResource(R.drawable.ic_pause_circle_outline_24dp)
                }

                MediaStatus.PLAYER_STATE_PAUSED -> {
                    setLoadingVisible(false)
                    binding.playControl.playButton.setImageResource(R.drawable.ic_play_circle_outline_24dp)
                }

                MediaStatus.PLAYER_STATE_BUFFERING,
                MediaStatus.PLAYER_STATE_LOADING -> {
                    setLoadingVisible(true)
                    binding.playControl.playButton.setImageResource(R.drawable.ic_play_circle_outline_24dp)
                }

                else -> {
                    setLoadingVisible(false)
                    binding.playControl.playButton.setImageResource(R.drawable.ic_play_circle_outline_24dp)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads a fixed image into the cast image view with a 200 ms cross-fade, and only when there
     * is a current item.
     */
    private fun showBackdrop() {
        currentVideo?.let {
            // drawBackdropImage
            Glide.with(this).load("https://play-lh.googleusercontent.com/Sly-axQZQVXMhTKaE9opr9RPJu9VNBbjgjTvpSI5q3ff-BWz8r_jbbjxfbsVgBZxH3U=s360-rw")
                .apply(RequestOptions().fitCenter().placeholder(R.drawable.bg_transparent)
                    .priority(Priority.HIGH))
                .transition(DrawableTransitionOptions.withCrossFade(200)).into(binding.imgChromeCast)
        }
    }

    /*
    region Download
     */
    private fun hasStoragePermission() = if (BuildFlags.isPermissionNotNeeded()) true else NetworkUtil.checkPermissions(this, PlayerUtils.permissions())

    /**
     * Nothing is requested when the build flag says no permission is needed; the answer arrives in
     * onRequestPermissionsResult under request code 1001.
     */
    private fun requestStoragePermission() {
        if (BuildFlags.isPermissionNeeded()) {
            ActivityCompat.requestPermissions(this@VideoPlayerActivity, PlayerUtils.permissions(), 1001)
        }
    }

    /**
     * Permission comes first; then a loaded rewarded ad is shown and its result in onRewardResult
     * decides whether downloadVideo runs. With no loaded ad the user is told and nothing is
     * downloaded.
     */
    private fun onDownloadRequested() {
        if (!hasStoragePermission()) {
            requestStoragePermission()
            return
        }

        if (getAdvertisement()?.isRewardLoaded() == true) {
            isRewardAdPending = true
            getAdvertisement()?.showRewardAd(this) ?: return
        } else {
            showMessage(R.string.info_reward_not_loaded)
        }
    }

    /**
     * Runs only after a granted reward and uses the item's realUriDownload, not the playback uri.
     * The file name comes from the URL, or is VID_ followed by the current milliseconds and .mp4
     * when none is found. A returned id of -1 means nothing was queued, so no confirmation is
     * shown.
     */
    private fun downloadVideo() {
        // Check connectivity
        if (!NetworkUtil.isOnline(this)) {
            showMessage(R.string.info_lose_internet)
            return
        }

        // Check if the item is able to download
        val canDownload = currentVideo?.isAbleToDownload == true
        if (canDownload) {
            // Get video info
            val videoUrl = currentVideo?.realUriDownload ?: ""
            val title = getString(R.string.info_downloading_video)
            var fileName = HtmlFormatter.fileNameFrom(videoUrl)
            // If fileName is null or empty, fallback to timestamp
            if (fileName.isNullOrEmpty()) {
                fileName = "VID_${System.currentTimeMillis()}.mp4"
            }

            val userAgent = getUserAgent(videoUrl)
            AppLogger.log("MIRADTODO_IPTV", "=======>start download filename=" + fileName + "==>userAgent=" + userAgent)

            val downloadId = DownloadHelper.enqueue(this@VideoPlayerActivity, null, getDownloadDirectory(), fileName, title, "", videoUrl)
            if (downloadId != -1L) {
                val infoFormat = getString(R.string.format_downloading_video)
                val info = String.format(infoFormat, fileName)
                showMessage(null, info, true)
            }
        } else {
            showMessage(R.string.info_download_error)
        }
    }

    private fun getDownloadDirectory(): String {
        return try {
            // Up to API 24, a Pelravo folder is created at the storage root and its name is
            // returned. Otherwise the standard Downloads directory is returned, and any exception
            // falls back to it too.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                val downloads = File(Environment.getExternalStorageDirectory(), "Pelravo")
                if (!downloads.exists()) {
                    downloads.mkdirs()
                }
                "Pelravo"
            } else {
                Environment.DIRECTORY_DOWNLOADS
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Environment.DIRECTORY_DOWNLOADS
        }
    }

    /*
    region Video Model
    */
    private fun startDeepLinkPlayback() {
        deepLinkJob = kotlinx.coroutines.GlobalScope.launch(Dispatchers.Main) {
            val success = resolveVideoDeepLink()
            if (success) {
                try {
                    // Always plays the first item, the one resolveVideoDeepLink resolved, and resets
                    // the index to match.
                    currentIndex = 0
                    val mira: MiraVideoModel = listVideos!![currentIndex]
                    val videoUrl = mira.uri ?: ""

                    if (castManager != null && castManager!!.isConnected) {
                        loadCastMedia(MediaMetadata.MEDIA_TYPE_MOVIE, mira)
                    } else {
                        binding.videoView.setVideoURI(Uri.parse(videoUrl))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                showMessage(R.string.info_link_error)
                finish()
            }
        }
    }

    /**
     * Ignored while an item is loading. Wraps around both ends: with 5 items, +1 from index 4
     * gives 0 and -1 from index 0 gives 4. An empty list does nothing.
     */
    fun skipVideo(direction: Int) {
        try {
            if (binding.progressBar.visibility == View.VISIBLE) {
                return
            }

            val size = listVideos?.size ?: 0
            if (size > 0) {
                currentIndex += direction
                if (currentIndex < 0) currentIndex = size - 1
                if (currentIndex >= size) currentIndex = 0
                playVideo(listVideos?.get(currentIndex))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object
}
