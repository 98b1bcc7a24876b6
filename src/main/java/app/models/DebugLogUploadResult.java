/*
 * Holds nine immutable fields describing a stored file: an issue key, file name, content type,
 * byte size, bucket and object key, a storage URI, and an optional object URL and comment id. The
 * bitmask constructor is the decoder's entry point. It rejects input missing any of the first
 * seven elements and sets the two optional ones to null when they are absent. equals, hashCode and
 * toString walk the same nine fields in declaration order, so instances that compare equal also
 * hash alike.
 */
package app.models;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
@StabilityInferred(parameters = 0)
public final class DebugLogUploadResult {

    public static final DebugLogUploadResultCompanion Companion = new DebugLogUploadResultCompanion();
    public final String issueKey;
    public final String fileName;
    public final String contentType;
    public final long sizeBytes;
    public final String bucket;
    public final String objectKey;
    public final String s3Uri;
    public final String objectUrl;
    public final String commentId;

    // Bit n of seen is set when element n was decoded; the first seven elements are required
    public DebugLogUploadResult(int seen, String issueKey, String fileName, String contentType, long sizeBytes, String bucket, String objectKey, String s3Uri, String objectUrl, String commentId) {
        // 127 covers bits 0 to 6, so every required element must have been seen. With seen = 126
        // (issueKey missing) the masked value differs, and construction fails with the missing
        // element reported against DebugLogUploadResultSerializer.descriptor.
        if (127 != (seen & 127)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 127, DebugLogUploadResultSerializer.descriptor);
            // throwMissingFieldException throws, so this statement is never reached; it only
            // closes the path so the final fields need no assignment on it.
            throw null;
        }
        this.issueKey = issueKey;
        this.fileName = fileName;
        this.contentType = contentType;
        this.sizeBytes = sizeBytes;
        this.bucket = bucket;
        this.objectKey = objectKey;
        this.s3Uri = s3Uri;
        // Bit 128 is element 7 (objectUrl) and bit 256 is element 8 (commentId). For example, seen
        // = 255 keeps objectUrl and leaves commentId null, whatever value was passed for it.
        if ((seen & 128) == 0) {
            this.objectUrl = null;
        } else {
            this.objectUrl = objectUrl;
        }
        if ((seen & 256) == 0) {
            this.commentId = null;
        } else {
            this.commentId = commentId;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DebugLogUploadResult)) {
            return false;
        }
        DebugLogUploadResult debugLogUploadResult = (DebugLogUploadResult) obj;
        if (!Intrinsics.areEqual(this.issueKey, debugLogUploadResult.issueKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileName, debugLogUploadResult.fileName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentType, debugLogUploadResult.contentType)) {
            return false;
        }
        if (this.sizeBytes != debugLogUploadResult.sizeBytes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bucket, debugLogUploadResult.bucket)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.objectKey, debugLogUploadResult.objectKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.s3Uri, debugLogUploadResult.s3Uri)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so the optional fields compare without
        // separate null checks.
        if (!Intrinsics.areEqual(this.objectUrl, debugLogUploadResult.objectUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commentId, debugLogUploadResult.commentId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // issueKey is dereferenced directly, so hashCode needs it to be non-null; the running
        // value is scaled by 31 between fields.
        int issueKeyHash = this.issueKey.hashCode() * 31;
        int fileNameHash = ModelHelpers.hashStr(this.fileName, issueKeyHash, 31);
        int contentTypeHash = ModelHelpers.hashStr(this.contentType, fileNameHash, 31);
        // The long is folded to an int by xoring its two halves: 4294967297 (2^32 + 1) gives
        // 4294967297 ^ 1 = 4294967296, which casts to 0.
        long size = this.sizeBytes;
        int s3UriHash = ModelHelpers.hashStr(this.s3Uri, ModelHelpers.hashStr(this.objectKey, ModelHelpers.hashStr(this.bucket, (contentTypeHash + ((int) (size ^ (size >>> 32)))) * 31, 31), 31), 31);
        String objectUrl = this.objectUrl;
        // The optional fields add 0 when null, which matches the null handling in equals.
        int objectUrlHash = (s3UriHash + (objectUrl == null ? 0 : objectUrl.hashCode())) * 31;
        String commentId = this.commentId;
        return objectUrlHash + (commentId != null ? commentId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DebugLogUploadResult(issueKey=");
        sb.append(this.issueKey);
        sb.append(", fileName=");
        sb.append(this.fileName);
        sb.append(", contentType=");
        sb.append(this.contentType);
        sb.append(", sizeBytes=");
        sb.append(this.sizeBytes);
        sb.append(", bucket=");
        sb.append(this.bucket);
        sb.append(", objectKey=");
        sb.append(this.objectKey);
        sb.append(", s3Uri=");
        sb.append(this.s3Uri);
        sb.append(", objectUrl=");
        sb.append(this.objectUrl);
        sb.append(", commentId=");
        // The builder, the last field and the closing text go to ModelHelpers.str, whose result is
        // returned.
        return ModelHelpers.str(sb, this.commentId, ")");
    }
}
