/*
 * Emits one store or web link, chosen by kind, as a StoreLink on host's events.
 */
package app.jaltarex.main

class OpenStoreLinkJob(
    private val host: MainViewModel,
    private val kind: Int,
) {

    /**
     * Any kind other than 0 or 1, negatives included, gets the web link.
     */
    suspend fun run() = when (kind) {
        0 -> "market://search?q=pub:SampleStudio"
        1 -> "market://details?id=com.samplestudio.simpledrumkit"
        else -> "https://web.facebook.com/SampleStudio"
    }.let { host.events.emit(StoreLink(it)) }
}
