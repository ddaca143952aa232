/*
 * Stand-in for the native library 'audio-engine' behind com.drabetor.simpledrumkit.core.audio.AudioEngine
 * (the real one, a low-latency mixer, is not in the checkout). There is no sound device here: it parses the
 * WAV bytes handed to nativeLoad into slots, keeps the playing voices with their volumes, the per-slot levels
 * and the state of the output stream, and prints one line per call (to stderr). Thread-safe (one lock).
 * Java_..._EngineProbe_* are read-only queries for the tests (src/test/.../core/audio/EngineProbe.java).
 */
#include <jni.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define MAX_SLOTS 64
#define MAX_VOICES 32

typedef struct { float *frames; int channels, rate, bits, count; float level; } Slot;
typedef struct { int slot; float volume; } Voice;
enum { CLOSED, OPEN, STARTED, PAUSED };
static const char *STATE_NAMES[] = { "closed", "open", "started", "paused" };

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static Slot slots[MAX_SLOTS];
static Voice voices[MAX_VOICES];
static int voiceCount, state = CLOSED;
static char kit[64];

#define FN(name) JNICALL Java_com_drabetor_simpledrumkit_core_audio_AudioEngine_##name
#define PROBE(name) JNICALL Java_com_drabetor_simpledrumkit_core_audio_EngineProbe_##name

static uint32_t le32(const uint8_t *p) { return p[0] | p[1] << 8 | p[2] << 16 | (uint32_t) p[3] << 24; }
static uint16_t le16(const uint8_t *p) { return p[0] | p[1] << 8; }

static void clearSlot(Slot *s) { free(s->frames); memset(s, 0, sizeof *s); }

static void dropVoices(int slot) {
    int kept = 0;
    for (int i = 0; i < voiceCount; i++) if (slot >= 0 && voices[i].slot != slot) voices[kept++] = voices[i];
    voiceCount = kept;
}

/* One sample of PCM (8-bit unsigned, 16/24/32-bit signed) or 32-bit float as a float in -1..1. */
static float sampleAt(const uint8_t *p, int format, int bits) {
    if (format == 3) { float f; memcpy(&f, p, 4); return f; }
    switch (bits) {
        case 8: return (p[0] - 128) / 128.0f;
        case 16: return (int16_t) le16(p) / 32768.0f;
        case 24: return ((int32_t) (le32(p) << 8) >> 8) / 8388608.0f;
        default: return (int32_t) le32(p) / 2147483648.0f;
    }
}

/* Parses RIFF/WAVE with a 'fmt ' chunk before the 'data' chunk; returns an error text or NULL. */
static const char *parseWav(const uint8_t *b, size_t n, Slot *out) {
    if (n < 12 || memcmp(b, "RIFF", 4) || memcmp(b + 8, "WAVE", 4)) return "not a RIFF/WAVE file";
    int format = 0, channels = 0, rate = 0, bits = 0;
    for (size_t pos = 12; pos + 8 <= n;) {
        uint32_t size = le32(b + pos + 4);
        const uint8_t *body = b + pos + 8;
        if (size > n - pos - 8) return "chunk runs past the end";
        if (!memcmp(b + pos, "fmt ", 4)) {
            if (size < 16) return "short fmt chunk";
            format = le16(body); channels = le16(body + 2); rate = (int) le32(body + 4); bits = le16(body + 14);
            if (format == 0xFFFE && size >= 26) format = le16(body + 24); /* WAVE_FORMAT_EXTENSIBLE */
            if (!(format == 1 && (bits == 8 || bits == 16 || bits == 24 || bits == 32)) && !(format == 3 && bits == 32))
                return "unsupported sample format";
            if (channels < 1 || channels > 2 || rate <= 0) return "unsupported channels or rate";
        } else if (!memcmp(b + pos, "data", 4)) {
            if (!format) return "data before fmt";
            int frameBytes = channels * bits / 8, count = (int) (size / frameBytes);
            out->frames = malloc(sizeof(float) * (count * channels + 1));
            for (int i = 0; i < count * channels; i++) out->frames[i] = sampleAt(body + i * (bits / 8), format, bits);
            out->channels = channels; out->rate = rate; out->bits = bits; out->count = count; out->level = 1.0f;
            return NULL;
        }
        pos += 8 + size + (size & 1);
    }
    return format ? "no data chunk" : "no fmt chunk";
}

JNIEXPORT void FN(nativeLoad)(JNIEnv *env, jobject self, jbyteArray data, jint index) {
    if (!data || index < 0 || index >= MAX_SLOTS) { fprintf(stderr, "audio-engine: load(%d) rejected: bad slot or no data\n", index); return; }
    jsize n = (*env)->GetArrayLength(env, data);
    jbyte *bytes = (*env)->GetByteArrayElements(env, data, NULL);
    Slot parsed = { 0 };
    const char *error = parseWav((const uint8_t *) bytes, (size_t) n, &parsed);
    (*env)->ReleaseByteArrayElements(env, data, bytes, JNI_ABORT);
    if (error) { fprintf(stderr, "audio-engine: load(%d, %d bytes) rejected: %s\n", index, n, error); return; }
    pthread_mutex_lock(&lock);
    dropVoices(index);
    clearSlot(&slots[index]);
    slots[index] = parsed;
    pthread_mutex_unlock(&lock);
    fprintf(stderr, "audio-engine: load(%d) %d frames, %d ch, %d Hz, %d bit\n", index, parsed.count, parsed.channels, parsed.rate, parsed.bits);
}

JNIEXPORT void FN(nativePlay)(JNIEnv *env, jobject self, jint index, jfloat volume) {
    pthread_mutex_lock(&lock);
    int loaded = index >= 0 && index < MAX_SLOTS && slots[index].frames;
    if (loaded) {
        if (voiceCount == MAX_VOICES) memmove(voices, voices + 1, sizeof(Voice) * --voiceCount); /* steal the oldest */
        voices[voiceCount++] = (Voice) { index, volume };
    }
    pthread_mutex_unlock(&lock);
    fprintf(stderr, "audio-engine: play(%d, %.2f)%s\n", index, volume, loaded ? "" : " ignored: empty slot");
}

JNIEXPORT void FN(nativeStopSound)(JNIEnv *env, jobject self, jint index) {
    pthread_mutex_lock(&lock);
    dropVoices(index);
    pthread_mutex_unlock(&lock);
    fprintf(stderr, "audio-engine: stopSound(%d)\n", index);
}

JNIEXPORT void FN(nativeSetVolume)(JNIEnv *env, jobject self, jint index, jfloat level) {
    pthread_mutex_lock(&lock);
    int loaded = index >= 0 && index < MAX_SLOTS && slots[index].frames;
    if (loaded) slots[index].level = level;
    pthread_mutex_unlock(&lock);
    fprintf(stderr, "audio-engine: setVolume(%d, %.2f)%s\n", index, level, loaded ? "" : " ignored: empty slot");
}

/* Moves the stream to 'to' when its state is one of the bits of 'from'; other states stay. */
static void moveState(const char *call, int from, int to) {
    pthread_mutex_lock(&lock);
    int before = state;
    if (from & 1 << state) state = to;
    if (state == CLOSED) voiceCount = 0;
    pthread_mutex_unlock(&lock);
    fprintf(stderr, "audio-engine: %s: %s -> %s\n", call, STATE_NAMES[before], STATE_NAMES[state]);
}

#define IN(s) (1 << (s))
JNIEXPORT jboolean FN(nativeSetup)(JNIEnv *env, jobject self) { moveState("setup", IN(CLOSED), OPEN); return state != CLOSED; }
JNIEXPORT void FN(nativeStart)(JNIEnv *env, jobject self) { moveState("start", IN(OPEN) | IN(PAUSED), STARTED); }
JNIEXPORT void FN(nativePause)(JNIEnv *env, jobject self) { moveState("pause", IN(STARTED), PAUSED); }
JNIEXPORT void FN(nativeResume)(JNIEnv *env, jobject self) { moveState("resume", IN(PAUSED), STARTED); }
JNIEXPORT void FN(nativeStop)(JNIEnv *env, jobject self) { moveState("stop", IN(OPEN) | IN(STARTED) | IN(PAUSED), CLOSED); }

JNIEXPORT void FN(nativeUnload)(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    voiceCount = 0;
    for (int i = 0; i < MAX_SLOTS; i++) clearSlot(&slots[i]);
    pthread_mutex_unlock(&lock);
    fprintf(stderr, "audio-engine: unload\n");
}

JNIEXPORT void FN(nativeSetKit)(JNIEnv *env, jobject self, jstring name) {
    const char *chars = name ? (*env)->GetStringUTFChars(env, name, NULL) : "";
    pthread_mutex_lock(&lock);
    snprintf(kit, sizeof kit, "%s", chars);
    pthread_mutex_unlock(&lock);
    fprintf(stderr, "audio-engine: setKit(%s)\n", chars);
    if (name) (*env)->ReleaseStringUTFChars(env, name, chars);
}

JNIEXPORT jboolean FN(nativeIsActive)(JNIEnv *env, jobject self, jstring packageName) {
    pthread_mutex_lock(&lock);
    int active = state == STARTED;
    pthread_mutex_unlock(&lock);
    fprintf(stderr, "audio-engine: isActive = %d\n", active);
    return active ? JNI_TRUE : JNI_FALSE;
}

/* --- queries for the tests --- */

JNIEXPORT jstring PROBE(state)(JNIEnv *env, jclass cls) { return (*env)->NewStringUTF(env, STATE_NAMES[state]); }

JNIEXPORT jstring PROBE(kit)(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&lock);
    jstring s = (*env)->NewStringUTF(env, kit);
    pthread_mutex_unlock(&lock);
    return s;
}

/* Frames in the slot, or -1 when it is empty. */
JNIEXPORT jint PROBE(frames)(JNIEnv *env, jclass cls, jint index) {
    pthread_mutex_lock(&lock);
    int n = index >= 0 && index < MAX_SLOTS && slots[index].frames ? slots[index].count : -1;
    pthread_mutex_unlock(&lock);
    return n;
}

JNIEXPORT jfloat PROBE(level)(JNIEnv *env, jclass cls, jint index) {
    pthread_mutex_lock(&lock);
    float level = index >= 0 && index < MAX_SLOTS ? slots[index].level : 0;
    pthread_mutex_unlock(&lock);
    return level;
}

/* The playing voices, oldest first, as "slot@volume" joined by spaces. */
JNIEXPORT jstring PROBE(voices)(JNIEnv *env, jclass cls) {
    char text[MAX_VOICES * 16 + 1] = "";
    pthread_mutex_lock(&lock);
    for (int i = 0; i < voiceCount; i++)
        snprintf(text + strlen(text), sizeof text - strlen(text), "%s%d@%.2f", i ? " " : "", voices[i].slot, voices[i].volume);
    pthread_mutex_unlock(&lock);
    return (*env)->NewStringUTF(env, text);
}
