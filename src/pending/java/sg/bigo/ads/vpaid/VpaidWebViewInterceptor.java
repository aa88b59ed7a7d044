package sg.bigo.ads.vpaid;

import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Locale;

import sg.bigo.ads.webview.BaseWebViewClient;

// Serves the built-in VPAID wrapper files and the creative script from a local file.
public abstract class VpaidWebViewInterceptor extends BaseWebViewClient {
    /**
     * Path of the creative script on local storage. It is read fresh on every request for
     * vpaid_creative.js, so the file must exist by the time the wrapper page loads; this class
     * never writes or checks it beforehand.
     */
    public final String filePath;

    /**
     * The path is stored as given; nothing is validated here, and a missing file shows up only
     * when the creative script is requested.
     */
    public VpaidWebViewInterceptor(String filePath) {
        // The field is final, so each instance serves exactly one creative file for its whole
        // life. Serving a different creative means building a new client rather than changing this
        // one. Two loads through the same instance therefore read the same path, though not
        // necessarily the same contents if the file is replaced in between.
        this.filePath = filePath;
    }

    /**
     * Final so subclasses cannot bypass the local serving of the three wrapper files; any other
     * request goes to the base client's handling.
     */
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        if (URLUtil.isNetworkUrl(url)) {
            // The URL is lower-cased before parsing, so the file names below match whatever case
            // the page requests, and only the last path segment counts, whatever the host or
            // directory. Prefixing with an empty string turns a null segment (for example a bare
            // host with no path) into the text "null", which matches no case, so such requests
            // fall through to the default handling instead of failing in the switch.
            String fileName = "" + Uri.parse(url.toLowerCase(Locale.US)).getLastPathSegment();
            // Each case returns on its own path, so there is no fall-through between cases; a name
            // not listed here leaves the switch and reaches the default handling below.
            switch (fileName) {
                // Host page for the ad. It loads vpaid_creative.js first and then declares the
                // slot div, so the creative script runs before the slot element exists in the
                // document; scripts that look up the slot must wait until the page has finished
                // parsing.
                case "vpaid_iframe.html": {
                    // The slot fills the whole viewport with no margin, padding or border, so the
                    // ad area matches the WebView size exactly.
                    String html = "<!DOCTYPE html>\n" +
                            "<html lang=\"en\">\n" +
                            "<head>\n" +
                            "    <meta charset=\"UTF-8\">\n" +
                            "    <title></title>\n" +
                            "</head>\n" +
                            "<body style=\"width: 100%; height: 100%;\">\n" +
                            "<script src=\"vpaid_creative.js\" type=\"text/javascript\"></script>\n" +
                            "<div id=\"slot\"\n" +
                            "     style=\"width: 100vw; height: 100vh; margin: 0px; padding: 0px; border: none;\"></div>\n" +
                            "</body>\n" +
                            "</html>";
                    // The HTML is built in memory on every request rather than read from disk, so
                    // this page is always available even when the creative file is not.
                    ByteArrayInputStream inputStream = new ByteArrayInputStream(html.getBytes());
                    // Declared as UTF-8 HTML; the text above is plain ASCII, so the declared
                    // charset and the bytes agree.
                    return new WebResourceResponse("text/html",
                            "UTF-8", inputStream);
                }
                // The wrapper script that sits between the native player and the creative and
                // relays events back out.
                case "vpaid.js": {
                    String fileContent = "javascript:'use strict';\n" +
                                "var VPAIDWrapper = function(VPAIDCreative, VPAIDContainer, slot, videoSlot) {\n" +
                                "    if (!checkVPAIDInterface(VPAIDCreative)) {\n" +
                                "        console.log(\"invalid VPAIDCreative: \" + VPAIDCreative);\n" +
                                "        return\n" +
                                "    }\n" +
                                "    this.creative = VPAIDCreative;\n" +
                                "    this.VPAIDContainer = VPAIDContainer;\n" +
                                "    this.slot = slot;\n" +
                                "    this.videoSlot = videoSlot;\n" +
                                "    this.nativeCallQueue = [];\n" +
                                "    this.nativeCallInFlight = false;\n" +
                                "    this.setCallbacksForCreative();\n" +
                                "\n" +
                                "    function isFunction(str) {\n" +
                                "        return typeof str === 'function';\n" +
                                "    }\n" +
                                "\n" +
                                "    function canSubscribeToEvents(adCreative) {\n" +
                                "        return isFunction(adCreative.subscribe) || isFunction(adCreative.addEventListener) || isFunction(adCreative.on);\n" +
                                "    }\n" +
                                "\n" +
                                "    function canUnsubscribeFromEvents(adCreative) {\n" +
                                "        return isFunction(adCreative.unsubscribe) || isFunction(adCreative.removeEventListener) || isFunction(adCreative.off);\n" +
                                "    }\n" +
                                "\n" +
                                "    function checkVPAIDInterface(VPAIDCreative) {\n" +
                                "        //NOTE: skipAd is not part of the method list because it only appears in VPAID 2.0 and we support VPAID 1.0\n" +
                                "        var VPAIDInterfaceMethods = [\n" +
                                "            'handshakeVersion', 'initAd', 'startAd', 'stopAd', 'resizeAd', 'pauseAd', 'expandAd', 'collapseAd'\n" +
                                "        ];\n" +
                                "\n" +
                                "        for (var i = 0, len = VPAIDInterfaceMethods.length; i < len; i++) {\n" +
                                "            if (!VPAIDCreative || !isFunction(VPAIDCreative[VPAIDInterfaceMethods[i]])) {\n" +
                                "                return false;\n" +
                                "            }\n" +
                                "        }\n" +
                                "        return canSubscribeToEvents(VPAIDCreative) && canUnsubscribeFromEvents(VPAIDCreative);\n" +
                                "    }\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.nativeCallComplete = function(command) {\n" +
                                "    if (this.nativeCallQueue.length === 0) {\n" +
                                "        this.nativeCallInFlight = false;\n" +
                                "        return;\n" +
                                "    }\n" +
                                "\n" +
                                "    var nextCall = this.nativeCallQueue.shift();\n" +
                                "    window.location = nextCall;\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.isVPAIDCreativeReady = function(args) {\n" +
                                "    if (this.creative) {\n" +
                                "        return true;\n" +
                                "    }\n" +
                                "    if (args) {\n" +
                                "        var command = args.shift();\n" +
                                "        var msg = 'rejecting ' + command + ' because vpaid is not ready.'\n" +
                                "        console.log(msg);\n" +
                                "        this.executeNativeCall(['VPAIDCreativeError',\n" +
                                "            'command', command,\n" +
                                "            'message', msg]);\n" +
                                "    }\n" +
                                "    return false;\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.executeNativeCall = function(args) {\n" +
                                "    var command = args.shift();\n" +
                                "    var call = 'vpaid://' + command;\n" +
                                "\n" +
                                "    var key, value;\n" +
                                "    var isFirstArgument = true;\n" +
                                "\n" +
                                "    for (var i = 0; i < args.length; i += 2) {\n" +
                                "        key = args[i];\n" +
                                "        value = args[i + 1];\n" +
                                "\n" +
                                "        if (value === null) continue;\n" +
                                "\n" +
                                "        if (isFirstArgument) {\n" +
                                "            call += '?';\n" +
                                "            isFirstArgument = false;\n" +
                                "        } else {\n" +
                                "            call += '&';\n" +
                                "        }\n" +
                                "\n" +
                                "        call += encodeURIComponent(key) + '=' + encodeURIComponent(value);\n" +
                                "    }\n" +
                                "\n" +
                                "    if (this.nativeCallInFlight) {\n" +
                                "        this.nativeCallQueue.push(call);\n" +
                                "    } else {\n" +
                                "        this.nativeCallInFlight = true;\n" +
                                "        window.location = call;\n" +
                                "    }\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.callbackVPAIDEvent = function(args) {\n" +
                                "    if (this.isVPAIDCreativeReady(args)) {\n" +
                                "        this.executeNativeCall(args);\n" +
                                "    }\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.updateVPIADContainer = function(width, height) {\n" +
                                "    this.VPAIDContainer.style.width = width;\n" +
                                "    this.VPAIDContainer.style.height = height;\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.setCallbacksForCreative = function() {\n" +
                                "    var callbacks = {\n" +
                                "        AdStarted: this.onStartAd,\n" +
                                "        AdStopped: this.onStopAd,\n" +
                                "        AdSkipped: this.onSkipAd,\n" +
                                "        AdLoaded: this.onAdLoaded,\n" +
                                "        AdLinearChange: this.onAdLinearChange,\n" +
                                "        AdSizeChange: this.onAdSizeChange,\n" +
                                "        AdExpandedChange: this.onAdExpandedChange,\n" +
                                "        AdSkippableStateChange: this.onAdSkippableStateChange,\n" +
                                "        AdDurationChange: this.onAdDurationChange,\n" +
                                "        AdRemainingTimeChange: this.onAdRemainingTimeChange,\n" +
                                "        AdVolumeChange: this.onAdVolumeChange,\n" +
                                "        AdImpression: this.onAdImpression,\n" +
                                "        AdClickThru: this.onAdClickThru,\n" +
                                "        AdInteraction: this.onAdInteraction,\n" +
                                "        AdVideoStart: this.onAdVideoStart,\n" +
                                "        AdVideoFirstQuartile: this.onAdVideoFirstQuartile,\n" +
                                "        AdVideoMidpoint: this.onAdVideoMidpoint,\n" +
                                "        AdVideoThirdQuartile: this.onAdVideoThirdQuartile,\n" +
                                "        AdVideoComplete: this.onAdVideoComplete,\n" +
                                "        AdUserAcceptInvitation: this.onAdUserAcceptInvitation,\n" +
                                "        AdUserMinimize: this.onAdUserMinimize,\n" +
                                "        AdUserClose: this.onAdUserClose,\n" +
                                "        AdPaused: this.onAdPaused,\n" +
                                "        AdPlaying: this.onAdPlaying,\n" +
                                "        AdError: this.onAdError,\n" +
                                "        AdLog: this.onAdLog\n" +
                                "    };\n" +
                                "    for (var eventName in callbacks) {\n" +
                                "        this.creative.subscribe(callbacks[eventName], eventName, this);\n" +
                                "    }\n" +
                                "};\n" +
                                "\n" +
                                "/////////////////////////// receive events //////////////////////////////\n" +
                                "// Pass through for initAd - when the video player wants to call the ad\n" +
                                "VPAIDWrapper.prototype.initAd = function(width, height, viewMode, desiredBitrate, creativeData) {\n" +
                                "    if (this.isVPAIDCreativeReady(['initAd'])) {\n" +
                                "        this.updateVPIADContainer(width, height);\n" +
                                "        this.videoSlot.videoSlotCanAutoPlay = true;\n" +
                                "        this.creative.initAd(width, height, viewMode, desiredBitrate, creativeData, {\n" +
                                "            slot:this.slot,\n" +
                                "            videoSlot:this.videoSlot\n" +
                                "        });\n" +
                                "    }\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.handshakeVersion = function (version) {\n" +
                                "    if (this.isVPAIDCreativeReady(['handshakeVersion'])) {\n" +
                                "        return this.creative.handshakeVersion(version)\n" +
                                "    } else {\n" +
                                "        return \"\";\n" +
                                "    }\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.resizeAd = function(width, height, viewMode) {\n" +
                                "    if (this.isVPAIDCreativeReady(['resizeAd'])) {\n" +
                                "        this.updateVPIADContainer(width, height);\n" +
                                "        this.creative.resizeAd(width, height, viewMode);\n" +
                                "    }\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.startAd = function() {\n" +
                                "    if (this.isVPAIDCreativeReady(['startAd'])) {\n" +
                                "        this.creative.startAd();\n" +
                                "    }\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.pauseAd = function() {\n" +
                                "    if (this.isVPAIDCreativeReady(['pauseAd'])) {\n" +
                                "        this.creative.pauseAd();\n" +
                                "    }\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.resumeAd = function() {\n" +
                                "    if (this.isVPAIDCreativeReady(['resumeAd'])) {\n" +
                                "        this.creative.resumeAd();\n" +
                                "    }\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.stopAd = function() {\n" +
                                "    if (this.isVPAIDCreativeReady(['stopAd'])) {\n" +
                                "        this.creative.stopAd();\n" +
                                "    }\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.expandAd = function() {\n" +
                                "    if (this.isVPAIDCreativeReady(['expandAd'])) {\n" +
                                "        this.creative.expandAd();\n" +
                                "    }\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.collapseAd = function() {\n" +
                                "    if (this.isVPAIDCreativeReady(['collapseAd'])) {\n" +
                                "        this.creative.collapseAd();\n" +
                                "    }\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.setAdVolume = function(val) {\n" +
                                "    if (this.isVPAIDCreativeReady(['setAdVolume'])) {\n" +
                                "        this.creative.setAdVolume(val);\n" +
                                "    }\n" +
                                "};\n" +
                                "\n" +
                                "/////////////////////////// callbck events //////////////////////////////\n" +
                                "VPAIDWrapper.prototype.onAdError = function(message) {\n" +
                                "    this.callbackVPAIDEvent(['onAdError',\n" +
                                "        'message', message\n" +
                                "    ]);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdLog = function(message) {\n" +
                                "    this.callbackVPAIDEvent(['onAdLog',\n" +
                                "        'message', message\n" +
                                "    ]);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdSizeChange = function() {\n" +
                                "    this.callbackVPAIDEvent(['onAdSizeChange',\n" +
                                "        'w', this.creative.getAdWidth(),\n" +
                                "        'h', this.creative.getAdHeight()\n" +
                                "    ]);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdImpression = function() {\n" +
                                "    this.callbackVPAIDEvent(['onAdImpression']);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdVideoStart = function() {\n" +
                                "    this.callbackVPAIDEvent(['onAdVideoStart']);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdVideoFirstQuartile = function() {\n" +
                                "    this.callbackVPAIDEvent(['onAdVideoFirstQuartile']);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdVideoMidpoint = function() {\n" +
                                "    this.callbackVPAIDEvent(['onAdVideoMidpoint']);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdVideoThirdQuartile = function() {\n" +
                                "    this.callbackVPAIDEvent(['onAdVideoThirdQuartile']);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdVideoComplete = function() {\n" +
                                "    this.callbackVPAIDEvent(['onAdVideoComplete']);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdSkippableStateChange = function() {\n" +
                                "    this.callbackVPAIDEvent(['onAdSkippableStateChange',\n" +
                                "        'state', this.creative.getAdSkippableState()\n" +
                                "    ]);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdLoaded = function() {\n" +
                                "    this.callbackVPAIDEvent(['onAdLoaded']);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdPlaying = function() {\n" +
                                "    this.callbackVPAIDEvent(['onAdPlaying']);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onStartAd = function() {\n" +
                                "    this.callbackVPAIDEvent(['onStartAd']);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onStopAd = function() {\n" +
                                "    this.callbackVPAIDEvent(['onStopAd']);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onSkipAd = function() {\n" +
                                "    this.callbackVPAIDEvent(['onSkipAd']);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdPaused = function() {\n" +
                                "    this.callbackVPAIDEvent(['onAdPaused']);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdDurationChange = function() {\n" +
                                "    this.callbackVPAIDEvent(['onAdDurationChange',\n" +
                                "        'duration', this.creative.getAdDuration()\n" +
                                "    ]);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdRemainingTimeChange = function() {\n" +
                                "    this.callbackVPAIDEvent(['onAdRemainingTimeChange',\n" +
                                "        'remaining', this.creative.getAdRemainingTime()\n" +
                                "    ]);\n" +
                                "}\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdUserAcceptInvitation = function() {\n" +
                                "    this.callbackVPAIDEvent(['onAdUserAcceptInvitation']);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdUserMinimize = function() {\n" +
                                "    this.callbackVPAIDEvent(['onAdUserMinimize']);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdUserClose = function() {\n" +
                                "    this.callbackVPAIDEvent(['onAdUserClose']);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdExpandedChange = function() {\n" +
                                "    this.callbackVPAIDEvent(['onAdExpandedChange',\n" +
                                "        'expanded', this.creative.getAdExpanded()\n" +
                                "    ]);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdClickThru = function(url, id, playerHandles) {\n" +
                                "    this.callbackVPAIDEvent(['onAdClickThru',\n" +
                                "        'url', url,\n" +
                                "        'id', id,\n" +
                                "        'playerHandles', playerHandles\n" +
                                "    ]);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdInteraction = function(id) {\n" +
                                "    this.callbackVPAIDEvent(['onAdInteraction',\n" +
                                "        'id', id\n" +
                                "    ]);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdLinearChange = function() {\n" +
                                "    this.callbackVPAIDEvent(['onAdLinearChange',\n" +
                                "        'adLinear', this.creative.getAdLinear()\n" +
                                "    ]);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdVolumeChange = function() {\n" +
                                "    var volume = this.creative.getAdVolume();\n" +
                                "    if (volume <= 0) {\n" +
                                "        console.log(\"muted\");\n" +
                                "        this.videoSlot.muted = true;\n" +
                                "        this.videoSlot.volume = 0;\n" +
                                "    } else {\n" +
                                "        console.log(\"unmuted\");\n" +
                                "        this.videoSlot.muted = false;\n" +
                                "        this.videoSlot.volume = volume;\n" +
                                "    }\n" +
                                "    this.callbackVPAIDEvent(['onAdVolumeChange',\n" +
                                "        'volume', volume\n" +
                                "    ]);\n" +
                                "};\n" +
                                "\n" +
                                "/////////////////////////// getter events //////////////////////////////\n" +
                                "VPAIDWrapper.prototype.getAdVolume = function() {\n" +
                                "    var volume = this.creative.getAdVolume();\n" +
                                "    return volume;\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.getAdLinear = function() {\n" +
                                "    var adLinear = this.creative.getAdLinear();\n" +
                                "    return adLinear;\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.getAdExpanded = function() {\n" +
                                "    var expanded = this.creative.getAdExpanded();\n" +
                                "    return expanded;\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.getAdSkippableState = function() {\n" +
                                "    var state = this.creative.getAdSkippableState();\n" +
                                "    return state;\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.getAdRemainingTime = function() {\n" +
                                "    var remaining = this.creative.getAdRemainingTime();\n" +
                                "    return remaining;\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.getAdWidth = function() {\n" +
                                "    var adWidth = this.creative.getAdWidth();\n" +
                                "    return adWidth;\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.getAdHeight = function() {\n" +
                                "    var adHeight = this.creative.getAdHeight();\n" +
                                "    return adHeight;\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.getAdDuration = function() {\n" +
                                "    var duration = this.creative.getAdDuration();\n" +
                                "    return duration;\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.getAdCompanions = function() {\n" +
                                "    return this.creative.getAdCompanions();\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.getAdIcons = function() {\n" +
                                "    return this.creative.getAdIcons();\n" +
                                "};";
                    // Like the HTML page, this script is served from memory on every request and
                    // does not depend on the creative file.
                    ByteArrayInputStream inputStream = new ByteArrayInputStream(fileContent.getBytes());
                    // Served as JavaScript so the script tag in the wrapper page executes it.
                    return new WebResourceResponse("text/javascript",
                            "UTF-8", inputStream);
                }
                // The creative script is the only file read from storage; the WebView reads and
                // closes the stream after this method returns.
                case "vpaid_creative.js": {
                    // FileInputStream throws FileNotFoundException when the path does not exist,
                    // names a directory, or cannot be opened for reading. All three cases end in
                    // the same null return below. A null path is not covered by this catch,
                    // because the FileInputStream constructor throws NullPointerException for it,
                    // so the path must be non-null by the time the creative script is requested.
                    try {
                        // The stream opens on each request, so the file is read as it is at load
                        // time, not when this object was built.
                        FileInputStream inputStream = new FileInputStream(filePath);
                        // The file is handed to the WebView as an open stream without being read
                        // here, so its size does not matter to this class and its bytes are passed
                        // through unchanged. The response always declares UTF-8 JavaScript,
                        // whatever the file holds. A creative saved in another encoding will have
                        // any non-ASCII characters decoded as UTF-8 by the WebView.
                        return new WebResourceResponse("text/javascript",
                                "UTF-8", inputStream);
                    } catch (FileNotFoundException e) {
                        // Returning null hands the request back to the WebView, which then tries
                        // to load vpaid_creative.js from the network at the page's base URL
                        // instead of failing here.
                        return null;
                    }
                }
            }
        }
        // Anything not served above, including non-network URLs and unlisted file names, goes to
        // the base client unchanged.
        return super.shouldInterceptRequest(webView, url);
    }
}
