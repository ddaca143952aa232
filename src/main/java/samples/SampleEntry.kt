package samples

/** One sample to load into the engine: the pad's id, the asset path and its volume. */
class SampleEntry(val id: String, val path: String, val volume: Float)
