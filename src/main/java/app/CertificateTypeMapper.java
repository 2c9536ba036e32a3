/*
 * Resolves a certificate's type code string to a small integer, returning -1 for codes that have
 * no entry in a table built once when the class loads. The static initializer sets the key first,
 * then decodes six strings, each from a seed and a char array, and maps them to the integers 0
 * through 5. Each seed is a base constant shifted by a zero-or-one term taken from a platform
 * call. Decoding runs through reflected helper methods cached by integer key, and any failure is
 * rethrown unchecked.
 */
package app;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps certificate type codes to their numeric type.
 */
public final class CertificateTypeMapper implements
		CertificateTypeResolver {

	private static long cipherKey;
	private static final Map<String, Integer> codes;

	static {
		// Must run before any decode call, because each decoded value is XORed with cipherKey, and
		// cipherKey stays zero until it is set here.
		initKey();
		AbstractMap<String, Integer> map = new HashMap<>();
		long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
		// The signum term is -1, 0 or 1, so the seed lies within one of the base constant.
		int seed = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 25097;
		char[] encoded = {};
		Object[] out = new Object[1];
		decode(seed, encoded, out);
		map.put((String) out[0], 5);
		int seed1 = 40519 - TextUtils.indexOf("", "", 0);
		char[] encoded1 = {};
		Object[] out1 = new Object[1];
		decode(seed1, encoded1, out1);
		map.put((String) out1[0], 4);
		int seed2 = 65485 - AndroidCharacter.getMirror('0');
		char[] encoded2 = {};
		Object[] out2 = new Object[1];
		decode(seed2, encoded2, out2);
		map.put((String) out2[0], 2);
		int seed3 = TextUtils.getOffsetAfter("", 0) + 28493;
		char[] encoded3 = {};
		Object[] out3 = new Object[1];
		decode(seed3, encoded3, out3);
		map.put((String) out3[0], 3);
		int seed4 = Color.green(0) + 57923;
		char[] encoded4 = {'\u5ec5', '\ubc8b'};
		Object[] out4 = new Object[1];
		decode(seed4, encoded4, out4);
		map.put((String) out4[0], 1);
		long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
		int seed5 = 32910 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
		char[] encoded5 = {};
		Object[] out5 = new Object[1];
		decode(seed5, encoded5, out5);
		map.put((String) out5[0], 0);
		codes = map;
	}

	@Override
	public final int resolveType(CertificateInfo certificate) {
		String certcode = certificate.getTypeCode();
		// A code with no entry in the map yields null here.
		Integer value = codes.get(certcode);
		// Returning -1 before unboxing avoids a NullPointerException for unknown codes.
		if (value == null) return -1;
		return value;
	}

	// Decodes an obfuscated string into out[0]
	private static void decode(int seed, char[] encoded, Object[] out) {
		try {
			// The loops below never increment state.index themselves. Only the reflected calls
			// receive state, so the loops advance only through them.
			DecodeState state = new DecodeState();
			state.seed = seed;
			int length = encoded.length;
			long[] values = new long[length];
			state.index = 0;
			Throwable error;
			while (true) {
				// There are two passes: the first fills values from each encoded char, and once
				// the index reaches the end the second copies them as chars into the result.
				if (state.index >= encoded.length) {
					char[] chars = new char[length];
					state.index = 0;
					while (true) {
						if (state.index >= encoded.length) {
							out[0] = new String(chars);
							return;
						}
						// Narrowing to char keeps only the low 16 bits of each decoded long.
						chars[state.index] = (char) (int) values[state.index];
						try {
							Object[] args = {state, state};
							// The cache is keyed by an integer, so reflection resolves each helper
							// method only once and every later call reuses it.
							Object method = ReflectionHelper.methodCache.get(-2060233719);
							if (method == null) {
								long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
								method = ((Class) ReflectionHelper.loadClass((char) (57789
										- (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
										Color.alpha(0), (ViewConfiguration.getScrollBarSize() >> 8) + 30))
										.getMethod("", Object.class, Object.class);
								ReflectionHelper.methodCache.put(-2060233719, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable t) {
							error = t;
							break;
						}
					}
					break;
				}
				int index = state.index;
				char c = encoded[state.index];
				long longValue;
				try {
					Object[] args = new Object[3];
					args[2] = state;
					args[1] = state;
					// The char is passed as an int code, with the same state object in both
					// remaining slots.
					args[0] = (int) c;
					Object method = ReflectionHelper.methodCache.get(-1452402211);
					if (method == null) {
						method = ((Class) ReflectionHelper.loadClass((char) (TextUtils.getOffsetBefore("", 0) + 57788),
								ViewConfiguration.getTouchSlop() >> 8, android.os.Process.getGidForName("") + 31))
								.getMethod("", int.class, Object.class, Object.class);
						ReflectionHelper.methodCache.put(-1452402211, method);
					}
					// The cast assumes the helper returns a Long; any other result throws and
					// lands in the catch.
					longValue = (Long) ((Method) method).invoke(null, args);
				} catch (Throwable t) {
					error = t;
					break;
				}
				// The constant is XORed with cipherKey first, so the mask removed from each value
				// is the combination of the two.
				values[index] = longValue ^ (cipherKey ^ 0x8422d2ae221e04eaL);
				try {
					Object[] args = {state, state};
					Object method = ReflectionHelper.methodCache.get(-2060233719);
					if (method == null) {
						double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
						char c1 = (char) (57788
								- (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
						int i1 = -1 - android.os.Process.getGidForName("");
						long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
						method = ((Class) ReflectionHelper.loadClass(c1, i1,
								31 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
								.getMethod("", Object.class, Object.class);
						ReflectionHelper.methodCache.put(-2060233719, method);
					}
					((Method) method).invoke(null, args);
					continue;
				} catch (Throwable t) {
					error = t;
				}
				break;
			}
			// Reflection wraps a helper's exception in InvocationTargetException, so throwing the
			// cause surfaces the helper's own exception.
			Throwable cause = error.getCause();
			if (cause != null) {
				throw cause;
			}
			throw error;
		} catch (Throwable thrown) {
			// Any throwable, checked or not, leaves undeclared; during class initialization it
			// surfaces as ExceptionInInitializerError.
			throw sneakyThrow(thrown);
		}
	}

	static void initKey() {
		cipherKey = -2944449847775634874L;
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Erasure makes the cast to T a no-op at runtime, so the original throwable is thrown
		// unchanged. The return type only lets callers write throw.
		throw (T) thrown;
	}
}
