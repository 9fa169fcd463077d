/*
 * Immutable holder of the STS credentials, bucket and object key that TokenRetrieveRequest builds
 * from a token reply and passes to callbacks.
 */
package d.j.a.b.token;

public final class UploadToken {
    public final String accessKeyId;
    public final String accessKeySecret;
    public final String bucketName;
    public final String objectKey;
    public final String securityToken;

    public UploadToken(String securityToken, String accessKeySecret, String accessKeyId, String bucketName, String objectKey, String callbackUrl, String sessionKey) {
        this.securityToken = securityToken;
        this.accessKeySecret = accessKeySecret;
        this.accessKeyId = accessKeyId;
        this.bucketName = bucketName;
        this.objectKey = objectKey;
    }
}
