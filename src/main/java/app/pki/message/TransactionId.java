/*
 * Identifies a transaction by an ASCII byte array compared by content. fromKey hashes the public
 * key's encoding with the named digest and stores the hex text. The byte[] constructor copies the
 * given bytes, and a private no-arg constructor uses a shared counter.
 */
package app.pki.message;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.io.Charsets;
import org.apache.commons.lang.ArrayUtils;

public final class TransactionId implements Serializable {
	@Override
	public String toString() {
		try {
			// US-ASCII is a charset every Java platform must provide, so this catch does not fire
			// in practice.
			return new String(bytes, Charsets.US_ASCII.name());
		} catch (UnsupportedEncodingException ex) {
			throw new RuntimeException(ex);
		}
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if ((o != null) && (getClass() == o.getClass())) {
			final TransactionId that = (TransactionId) o;

			return Arrays.equals(this.bytes, that.bytes);
		}

		return false;
	}

	public int hashCode() {
		return Arrays.hashCode(this.bytes);
	}

	public static TransactionId fromKey(PublicKey publicKey, String algorithm) {
		return new TransactionId(publicKey, algorithm);
	}

	private static final AtomicLong counter = new AtomicLong();
	private final byte[] bytes;

	private TransactionId(PublicKey publicKey, String algorithm) {
		MessageDigest messageDigest;

		try {
			messageDigest = MessageDigest.getInstance(algorithm);
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}

		// Stores hex text rather than the raw digest: SHA-1 gives 20 bytes, stored as 40 ASCII
		// characters.
		bytes = new Hex().encode(messageDigest
				.digest(publicKey.getEncoded()));
	}

	public TransactionId(byte[] bytes) {
		this.bytes = ArrayUtils.clone(bytes);
	}

	private TransactionId() {
		try {
			// Counter values become hex text, so 255 gives ff.
			this.bytes = Long.toHexString(counter.getAndIncrement()).getBytes(
					Charsets.US_ASCII.name());
		} catch (UnsupportedEncodingException ex) {
			throw new RuntimeException(ex);
		}
	}
}
