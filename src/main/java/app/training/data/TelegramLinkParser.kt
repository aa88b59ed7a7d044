/*
 * Decides whether story links point to one specific channel, or to a Telegram invite backed by a
 * matching mention. containsTelegramLink keeps tg links and links on the known hosts, validates
 * each one and rewrites it into an https form, then re-parses it down to its path and tests those
 * paths. isValidUsername, parseUri and getQueryParameter are the helpers for these steps.
 */
package app.training.data

import java.net.URI
import java.net.URLDecoder
import java.util.Locale

object TelegramLinkParser {
    val telegramHosts = setOf("t.me", "telegram.me", "telegram.dog")

    // First path segments that belong to Telegram itself rather than to a username
    val reservedPaths = setOf(
        "a",
        "addemoji",
        "addlist",
        "addstickers",
        "addstyle",
        "addtheme",
        "auction",
        "auth",
        "bg",
        "boost",
        "c",
        "call",
        "confirmphone",
        "contact",
        "giftcode",
        "invoice",
        "iv",
        "joinchat",
        "k",
        "login",
        "m",
        "msg",
        "nft",
        "oauth",
        "proxy",
        "s",
        "setlanguage",
        "share",
        "socks",
        "web",
        "z"
    )
    /**
     * A username is 1 to 64 ASCII letters, digits or underscores. Slashes are not allowed, so a
     * multi-segment path such as name/123 fails.
     */
    val usernamePattern = Regex("[A-Za-z0-9_]{1,64}")
    val inviteHashPattern = Regex("[A-Za-z0-9_-]{1,100}")

    fun containsTelegramLink(
        storyLinks: List<String>,
        storyMentions: List<String>
    ): Boolean {
        // Links that fail to parse are dropped, and an empty link list gives false.
        return storyLinks
            .mapNotNull { parseUri(it) }
            .flatMap { uri ->
                val host = uri.host?.lowercase()
                when {
                    uri.scheme.equals("tg", ignoreCase = true) || host in telegramHosts -> listOf(uri)
                    else -> emptyList()
                }
            }
            .mapNotNull { uri ->
                // Normalizes every supported link form to an https://t.me/... address
                when (uri.scheme?.lowercase()) {
                    "http", "https" -> {
                        val host = uri.host?.lowercase() ?: return@mapNotNull null
                        // Links with user info or an explicit port are rejected, even on a known
                        // host.
                        if (host !in telegramHosts || uri.userInfo != null || uri.port != -1) {
                            return@mapNotNull null
                        }
                        val path = uri.rawPath.orEmpty().trimStart('/')
                        val isValid = when {
                            // A + invite hash needs at least one non-digit, so +12345 is rejected;
                            // joinchat/ hashes and tg join invites have no such rule.
                            path.startsWith('+') -> {
                                val inviteHash = path.substring(1)
                                inviteHashPattern.matches(inviteHash) &&
                                    inviteHash.any { !it.isDigit() }
                            }
                            path.startsWith("joinchat/") -> {
                                inviteHashPattern.matches(path.removePrefix("joinchat/"))
                            }
                            path.startsWith("s/") -> isValidUsername(path.removePrefix("s/"))
                            else -> isValidUsername(path)
                        }
                        if (!isValid) {
                            return@mapNotNull null
                        }
                        // Only the scheme is rewritten and the host stays as given, so a
                        // telegram.me link keeps that host.
                        uri.toASCIIString().replaceFirst("^[A-Za-z][A-Za-z\\d+.-]*:".toRegex(), "https:")
                    }
                    "tg" -> when (uri.host?.lowercase()) {
                        "resolve" -> getQueryParameter(uri, "domain")
                            ?.takeIf(::isValidUsername)
                            ?.let { "https://t.me/$it" }
                        "join" -> getQueryParameter(uri, "invite")
                            ?.takeIf { inviteHashPattern.matches(it) }
                            ?.let { "https://t.me/+$it" }
                        else -> null
                    }
                    else -> null
                }
            }
            .mapNotNull { parseUri(it)?.rawPath?.trimStart('/') }
            .let { inviteTargets ->
                when {
                    // The channel match ignores case and accepts both name and s/name paths. It
                    // returns true whatever the mentions contain.
                    inviteTargets.any { it.removePrefix("s/").equals("examplechannel", ignoreCase = true) } -> true
                    // Invite links count only when some mention contains one of the two listed
                    // words, ignoring case.
                    inviteTargets.any { it.startsWith('+') || it.startsWith("joinchat/") } -> {
                        storyMentions.any {
                            it.contains("telegram", ignoreCase = true) ||
                                it.contains("телеграм", ignoreCase = true)
                        }
                    }
                    else -> false
                }
            }
    }

    /**
     * Reserved paths are compared in lower case, so Joinchat is not accepted as a username.
     */
    fun isValidUsername(value: String): Boolean =
        usernamePattern.matches(value) && value.lowercase() !in reservedPaths

    fun parseUri(value: String): URI? =
        runCatching { URI(value.trim()) }.getOrNull()

    /**
     * The value comes from the first pair whose raw key equals name exactly, taken after its first
     * '='. A bare key yields an empty value. Form decoding turns + into a space, which then fails
     * the patterns, and a malformed escape yields null.
     */
    fun getQueryParameter(uri: URI, name: String): String? =
        uri.rawQuery
            ?.split('&')
            ?.firstOrNull { it.substringBefore('=') == name }
            ?.substringAfter('=', "")
            ?.let { runCatching { URLDecoder.decode(it, "UTF-8") }.getOrNull() }
}
