/*
 * Turns a ProviderRequest into a GetTopicsRequest and asks topicsManager for topics, suspending
 * until its callback resumes the coroutine. The response's topics are copied, in order, into
 * TopicInfo values inside a TopicsResult.
 */
package ads.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Fetches Topics via the Privacy Sandbox TopicsManager.
 * Subclasses can override [buildRequest].
 */

abstract class TopicsFetcher constructor(
    val topicsManager: TopicsManager,
) {
    /**
     * getTopics calls this first, so an override changes every request sent to topicsManager.
     */
    open fun buildRequest(request: ProviderRequest): GetTopicsRequest =
          com.google.android.gms.internal.ads.a_2.h(com.google.android.gms.internal.ads.a_2.g())
              .build()
    /**
     * Returns the Topics reported by [topicsManager].
     */
    open suspend fun getTopics(
        request: ProviderRequest
    ): TopicsResult {
        val topicsRequest = buildRequest(request)
        // Suspends until the callback built from cont resumes it; cancelling the caller ends the
        // wait.
        val response = suspendCancellableCoroutine<GetTopicsResponse> { cont ->
            topicsManager.getTopics(
                topicsRequest,
                e2.a_2(2),
                k0.c_2(cont),
            )
        }
        val topics = ArrayList<TopicInfo>()
        // An empty topic list gives an empty TopicsResult, not an error.
        for (topic in response.topics) {
            topics.add(
                TopicInfo(
                    topic.taxonomyVersion,
                    topic.modelVersion,
                    topic.topicId,
                )
            )
        }
        return TopicsResult(topics)
    }
}
