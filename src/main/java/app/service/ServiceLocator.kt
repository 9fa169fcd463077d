/*
 * A static facade over ServiceManager.loadService: get, getService and loadService all return the
 * same instance. It also encrypts a password with the backend's RSA key and pairs it with a
 * derived key.
 */
package app.service

import android.util.Base64
import app.common.util.ItemInfo
import app.util.AppUtils
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * Finds the app's services by the interface they are registered under with ServiceManager.
 */
object ServiceLocator {
    @JvmStatic
    operator fun <T> get(service: Class<T>): T = ServiceManager.getInstance().loadService(service)

    @JvmStatic
    fun <T> getService(service: Class<T>): T = get(service)

    /** Makes sure the service is created and started. */
    @JvmStatic
    fun <T> loadService(service: Class<T>): T = get(service)

    /**
     * The password RSA-encrypted with the server's public key (Base64) as note, and the MD5 of that
     * text as label, its signature. The key is the backend.publicKey system property (Base64 of the
     * X.509 key), set by the run as the backend host is; null when none is set.
     */
    @JvmStatic
    fun encryptPasswordAndSign(password: String): ItemInfo? {
        // Returns null before any crypto work when backend.publicKey is unset.
        val key = System.getProperty("backend.publicKey") ?: return null
        // PKCS#1 v1.5 padding limits the plaintext to the key's byte length minus 11, for example
        // 245 bytes with a 2048-bit key. A longer password makes doFinal throw.
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT))))
        // toByteArray encodes the password as UTF-8, and NO_WRAP keeps the Base64 text on one
        // line.
        val encrypted = Base64.encodeToString(cipher.doFinal(password.toByteArray()), Base64.NO_WRAP)
        // The ItemInfo is built from the current time and AppUtils.toKey of the encrypted text.
        // That same text is then stored as its note.
        return ItemInfo(System.currentTimeMillis(), AppUtils.toKey(encrypted)).also { it.note = encrypted }
    }
}
