package app.audio.loader

/** The outcome of a load: its data, or the error that stopped it. */
sealed class LoadResult<out T> {
    class LoadSuccess<out T>(val data: T) : LoadResult<T>()

    class ErrorResult(val error: Throwable) : LoadResult<Nothing>()
}
