/*
 * Stand-in for the app's native library "sehload", which can't be had here.
 *
 * It reads the plain detail files that DatabaseHelper.initDatabases copies from assets: UTF-8
 * text, one question a line, its fields separated by tabs: question number, question text,
 * explanation, then the option texts. getSecondData indexes a file (one Record1 a question:
 * offset = question number, length = where its line starts, flags = the line's length in bytes);
 * getFirstData reads one question back as a Record2. getThirdData computes a device code from
 * the two ids. getFourthData, the licence check, refuses every code.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static FILE *openFile(JNIEnv *env, jstring path)
{
    if (path == NULL)
        return NULL;
    const char *name = (*env)->GetStringUTFChars(env, path, NULL);
    FILE *file = fopen(name, "rb");
    (*env)->ReleaseStringUTFChars(env, path, name);
    return file;
}

static jobject newObject(JNIEnv *env, const char *className)
{
    jclass cls = (*env)->FindClass(env, className);
    return (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "()V"));
}

static void addToList(JNIEnv *env, jobject list, jobject item)
{
    jclass cls = (*env)->GetObjectClass(env, list);
    (*env)->CallBooleanMethod(env, list, (*env)->GetMethodID(env, cls, "add", "(Ljava/lang/Object;)Z"), item);
    (*env)->DeleteLocalRef(env, item);
}

/* getSecondData(String key, String file): ArrayList of Record1, or null if the file can't be read */
JNIEXPORT jobject JNICALL Java_com_elletor_data_DataBaseManager_getSecondData(JNIEnv *env, jobject self, jstring key, jstring path)
{
    FILE *file = openFile(env, path);
    if (file == NULL)
        return NULL;
    jobject list = newObject(env, "java/util/ArrayList");
    jclass recordClass = (*env)->FindClass(env, "com/elletor/data/Record1");
    jfieldID offset = (*env)->GetFieldID(env, recordClass, "offset", "I");
    jfieldID length = (*env)->GetFieldID(env, recordClass, "length", "I");
    jfieldID flags = (*env)->GetFieldID(env, recordClass, "flags", "S");
    char *line = NULL;
    size_t size = 0;
    long start = ftell(file);
    ssize_t read;
    while ((read = getline(&line, &size, file)) > 0) {
        int number = atoi(line);
        if (number > 0) {
            jobject record = newObject(env, "com/elletor/data/Record1");
            (*env)->SetIntField(env, record, offset, number);
            (*env)->SetIntField(env, record, length, (jint) start);
            (*env)->SetShortField(env, record, flags, (jshort) read);
            addToList(env, list, record);
        }
        start = ftell(file);
    }
    free(line);
    fclose(file);
    return list;
}

/* getFirstData(String key, String file, int offset, int length, short flags): Record2 or null */
JNIEXPORT jobject JNICALL Java_com_elletor_data_DataBaseManager_getFirstData(JNIEnv *env, jobject self, jstring key, jstring path, jint offset, jint length, jshort flags)
{
    FILE *file = flags > 0 ? openFile(env, path) : NULL;
    if (file == NULL)
        return NULL;
    char *line = calloc(flags + 1, 1);
    int ok = fseek(file, length, SEEK_SET) == 0 && fread(line, 1, flags, file) == (size_t) flags && atoi(line) == offset;
    fclose(file);
    jobject record = NULL;
    if (ok) {
        line[strcspn(line, "\r\n")] = '\0';
        jclass recordClass = (*env)->FindClass(env, "com/elletor/data/Record2");
        record = newObject(env, "com/elletor/data/Record2");
        jobject items = newObject(env, "java/util/ArrayList");
        (*env)->SetIntField(env, record, (*env)->GetFieldID(env, recordClass, "aa", "I"), offset);
        (*env)->SetObjectField(env, record, (*env)->GetFieldID(env, recordClass, "items", "Ljava/util/ArrayList;"), items);
        const char *names[] = { "name", "description" };
        char *field = strchr(line, '\t');
        for (int i = 0; field != NULL; i++) {
            char *next = strchr(++field, '\t');
            if (next != NULL)
                *next = '\0';
            jstring text = (*env)->NewStringUTF(env, field);
            if (i < 2)
                (*env)->SetObjectField(env, record, (*env)->GetFieldID(env, recordClass, names[i], "Ljava/lang/String;"), text);
            else
                addToList(env, items, text);
            field = next;
        }
    }
    free(line);
    return record;
}

/* getThirdData(String androidId, String imei): a device code, FNV-1a of both ids, in hex */
JNIEXPORT jobject JNICALL Java_com_elletor_data_DataBaseManager_getThirdData(JNIEnv *env, jobject self, jstring androidId, jstring imei)
{
    unsigned int hash = 2166136261u;
    jstring ids[] = { androidId, imei };
    for (int i = 0; i < 2; i++) {
        if (ids[i] != NULL) {
            const char *text = (*env)->GetStringUTFChars(env, ids[i], NULL);
            for (const char *c = text; *c; c++)
                hash = (hash ^ (unsigned char) *c) * 16777619u;
            (*env)->ReleaseStringUTFChars(env, ids[i], text);
        }
        hash = (hash ^ '|') * 16777619u;
    }
    char code[9];
    snprintf(code, sizeof code, "%08X", hash);
    return (*env)->NewStringUTF(env, code);
}

/* getFourthData(String androidId, String serial, String imei): the licence check; never passes */
JNIEXPORT jboolean JNICALL Java_com_elletor_data_DataBaseManager_getFourthData(JNIEnv *env, jobject self, jstring androidId, jstring serial, jstring imei)
{
    return JNI_FALSE;
}
