/*
 * Stand-in for the native GNSS engine librtkprocessor that com.tortevia.app.rtk.RtkProcessor loads
 * (the project lacks it). It implements RtkProcessor's external functions, keeps one context per
 * handle, counts epochs (measurement events and fixes), checks the RTCM3 frames it is given (0xD3,
 * 10-bit length, CRC-24Q) and, for each fix passed to processRtkDataForFix from the third epoch on
 * (an engine needs a few epochs before its first solution), calls back the processor's private
 * updateGGA / onStatusUpdate / solutionStatus / updatePosition with an NMEA GGA sentence built from
 * that fix. Quality is 4 (RTK fixed) while valid RTCM frames arrived in the last 30 s, else 1
 * (single point). Built by pom.xml with gcc against the JDK's JNI headers.
 */
#include <jni.h>
#include <stdio.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <math.h>

#define RTCM_BUF 4096
#define RTCM_MAX_AGE_MS 30000
#define FIRST_SOLUTION_EPOCH 3

typedef struct {
    jlong epochs;
    jlong rtcm_frames;
    jlong last_rtcm_ms;
    int station_id;
    double lat, lon, alt;
    int q, ns, has_fix;
    double age;
    unsigned char buf[RTCM_BUF];
    int len;
} rtk_ctx;

static rtk_ctx *ctx_of(jlong handle) { return (rtk_ctx *) (intptr_t) handle; }

static uint32_t crc24q(const unsigned char *p, int n) {
    uint32_t crc = 0;
    for (int i = 0; i < n; i++) {
        crc ^= (uint32_t) p[i] << 16;
        for (int k = 0; k < 8; k++) { crc <<= 1; if (crc & 0x1000000) crc ^= 0x1864CFB; }
    }
    return crc & 0xFFFFFF;
}

/* Takes whole frames with a good CRC off the front of the buffer; keeps an unfinished one. */
static void parse_rtcm(rtk_ctx *c, jlong timestamp) {
    int i = 0;
    while (i < c->len) {
        if (c->buf[i] != 0xD3) { i++; continue; }
        if (c->len - i < 3) break;
        int n = ((c->buf[i + 1] & 0x03) << 8) | c->buf[i + 2];
        if (c->len - i < n + 6) break;
        uint32_t crc = ((uint32_t) c->buf[i + 3 + n] << 16) | (c->buf[i + 4 + n] << 8) | c->buf[i + 5 + n];
        if (crc24q(c->buf + i, n + 3) != crc) { i++; continue; }
        c->rtcm_frames++;
        c->last_rtcm_ms = timestamp;
        if (n >= 4) c->station_id = ((c->buf[i + 4] & 0x0F) << 8) | c->buf[i + 5]; /* 12 bits after the message number */
        i += n + 6;
    }
    memmove(c->buf, c->buf + i, c->len - i);
    c->len -= i;
}

static double call_double(JNIEnv *env, jobject o, const char *name) {
    jmethodID m = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, o), name, "()D");
    return (*env)->CallDoubleMethod(env, o, m);
}

/* ddmm.mmmmm / dddmm.mmmmm without printf's %f, so the locale can't change the decimal point. */
static void nmea_coord(char *out, double v, int deg_digits) {
    long long units = llround(fabs(v) * 60.0 * 100000.0); /* 1e-5 minutes */
    long long deg = units / 6000000, min = units % 6000000;
    sprintf(out, "%0*lld%02lld.%05lld", deg_digits, deg, min / 100000, min % 100000);
}

static void build_gga(char *out, size_t size, rtk_ctx *c, jlong time_ms) {
    char lat[24], lon[24], body[200], age[16] = "", station[8] = "";
    long long t = (time_ms / 10) % 8640000; /* hundredths of a second of the UTC day */
    long long alt = llround(c->alt * 10.0);
    nmea_coord(lat, c->lat, 2);
    nmea_coord(lon, c->lon, 3);
    if (c->q == 4) { sprintf(age, "%d.0", (int) c->age); sprintf(station, "%04d", c->station_id); }
    snprintf(body, sizeof body, "GPGGA,%02lld%02lld%02lld.%02lld,%s,%c,%s,%c,%d,%02d,0.9,%s%lld.%lld,M,0.0,M,%s,%s",
             t / 360000, t / 6000 % 60, t / 100 % 60, t % 100, lat, c->lat < 0 ? 'S' : 'N', lon, c->lon < 0 ? 'W' : 'E',
             c->q, c->ns, alt < 0 ? "-" : "", llabs(alt) / 10, llabs(alt) % 10, age, station);
    unsigned char cs = 0;
    for (char *p = body; *p; p++) cs ^= (unsigned char) *p;
    snprintf(out, size, "$%s*%02X", body, cs);
}

JNIEXPORT void JNICALL Java_com_tortevia_app_rtk_RtkProcessor_initNavigation(JNIEnv *env, jobject thiz) {}

JNIEXPORT jlong JNICALL Java_com_tortevia_app_rtk_RtkProcessor_initRtkContext(JNIEnv *env, jobject thiz) {
    rtk_ctx *c = calloc(1, sizeof(rtk_ctx));
    if (c) c->q = 1;
    return (jlong) (intptr_t) c;
}

JNIEXPORT void JNICALL Java_com_tortevia_app_rtk_RtkProcessor_processRtkData(
        JNIEnv *env, jobject thiz, jlong handle, jobjectArray measurements, jobject clock, jlong timestamp) {
    rtk_ctx *c = ctx_of(handle);
    if (!c) return;
    c->epochs++;
    if (measurements) c->ns = (*env)->GetArrayLength(env, measurements);
}

JNIEXPORT void JNICALL Java_com_tortevia_app_rtk_RtkProcessor_processRtkDataWithNavigation(
        JNIEnv *env, jobject thiz, jlong handle, jobjectArray measurements, jobject clock, jobjectArray nav, jlong timestamp) {
    Java_com_tortevia_app_rtk_RtkProcessor_processRtkData(env, thiz, handle, measurements, clock, timestamp);
}

JNIEXPORT void JNICALL Java_com_tortevia_app_rtk_RtkProcessor_updateRtcmData(
        JNIEnv *env, jobject thiz, jlong handle, jbyteArray data, jlong timestamp) {
    rtk_ctx *c = ctx_of(handle);
    if (!c || !data) return;
    jsize n = (*env)->GetArrayLength(env, data);
    jbyte *bytes = (*env)->GetByteArrayElements(env, data, NULL);
    for (jsize off = 0; off < n;) {
        int take = RTCM_BUF - c->len < n - off ? RTCM_BUF - c->len : n - off;
        memcpy(c->buf + c->len, bytes + off, take);
        c->len += take;
        off += take;
        parse_rtcm(c, timestamp);
        if (c->len == RTCM_BUF) c->len = 0; /* no frame fits: drop the garbage */
    }
    (*env)->ReleaseByteArrayElements(env, data, bytes, JNI_ABORT);
}

JNIEXPORT void JNICALL Java_com_tortevia_app_rtk_RtkProcessor_processRtkDataForFix(
        JNIEnv *env, jobject thiz, jlong handle, jobject location, jlong timestamp) {
    rtk_ctx *c = ctx_of(handle);
    if (!c || !location) return;
    if (++c->epochs < FIRST_SOLUTION_EPOCH) return; /* no solution yet */
    jclass lc = (*env)->GetObjectClass(env, location);
    jlong time_ms = (*env)->CallLongMethod(env, location, (*env)->GetMethodID(env, lc, "getTime", "()J"));
    c->lat = call_double(env, location, "getLatitude");
    c->lon = call_double(env, location, "getLongitude");
    c->alt = call_double(env, location, "getAltitude");
    c->has_fix = 1;
    int corrected = c->rtcm_frames > 0 && timestamp - c->last_rtcm_ms <= RTCM_MAX_AGE_MS;
    c->q = corrected ? 4 : 1;
    c->age = corrected ? (timestamp - c->last_rtcm_ms) / 1000.0 : 0.0;
    if (c->ns == 0) c->ns = 12;

    char gga[256];
    build_gga(gga, sizeof gga, c, time_ms ? time_ms : timestamp);
    jclass pc = (*env)->GetObjectClass(env, thiz);
    jmethodID updateGGA = (*env)->GetMethodID(env, pc, "updateGGA", "(Ljava/lang/String;)V");
    jmethodID onStatusUpdate = (*env)->GetMethodID(env, pc, "onStatusUpdate", "(DDDDIIII)V");
    jmethodID solutionStatus = (*env)->GetMethodID(env, pc, "solutionStatus", "(Ljava/lang/String;)V");
    jmethodID updatePosition = (*env)->GetMethodID(env, pc, "updatePosition", "(DDD)V");
    if (!updateGGA || !onStatusUpdate || !solutionStatus || !updatePosition) return; /* NoSuchMethodError pending */

    jstring s = (*env)->NewStringUTF(env, gga);
    (*env)->CallVoidMethod(env, thiz, updateGGA, s);
    (*env)->DeleteLocalRef(env, s);
    (*env)->CallVoidMethod(env, thiz, onStatusUpdate, c->lat, c->lon, c->alt, (jdouble) (timestamp / 1000),
                           (jint) c->q, (jint) c->ns, (jint) c->age, (jint) (corrected ? 999 : 0));
    s = (*env)->NewStringUTF(env, corrected ? "FIX" : "SINGLE");
    (*env)->CallVoidMethod(env, thiz, solutionStatus, s);
    (*env)->DeleteLocalRef(env, s);
    (*env)->CallVoidMethod(env, thiz, updatePosition, c->lat, c->lon, c->alt);
}

JNIEXPORT void JNICALL Java_com_tortevia_app_rtk_RtkProcessor_shutdownRtkContext(JNIEnv *env, jobject thiz, jlong handle) {
    free(ctx_of(handle));
}

JNIEXPORT jobject JNICALL Java_com_tortevia_app_rtk_RtkProcessor_getRtkStatus(JNIEnv *env, jobject thiz, jlong handle) {
    rtk_ctx *c = ctx_of(handle);
    if (!c) return NULL;
    jclass sc = (*env)->FindClass(env, "com/tortevia/app/rtk/RtkStatus");
    if (!sc) return NULL;
    jmethodID init = (*env)->GetMethodID(env, sc, "<init>", "(DDDDIIII)V");
    return (*env)->NewObject(env, sc, init, c->lat, c->lon, c->alt, c->age,
                             (jint) c->station_id, (jint) (c->has_fix ? c->ns : 0), (jint) c->ns, (jint) c->has_fix);
}

JNIEXPORT jlong JNICALL Java_com_tortevia_app_rtk_RtkProcessor_getNumOfEpoch(JNIEnv *env, jobject thiz, jlong handle) {
    rtk_ctx *c = ctx_of(handle);
    return c ? c->epochs : 0;
}
