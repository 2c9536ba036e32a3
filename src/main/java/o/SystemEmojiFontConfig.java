/*
 * Builds an EmojiCompat config backed by a downloadable font from an emoji font content provider
 * installed as a system app. A query handler picked by API level finds providers answering the
 * emoji font load intent; the first with the system flag is used, and its authority, package and
 * package signatures form the FontRequest. Each step yields null when nothing usable is found, so
 * create then returns null instead of a config.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Log;

import androidx.core.provider.FontRequest;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SystemEmojiFontConfig {

    /**
     * Passes null so the API-level default handler is used; a null config passes the cast
     * unchanged.
     */
    public static FontRequestEmojiCompatConfig create(Context context) {
        return (FontRequestEmojiCompatConfig) new ConfigFactory(null).load(context);
    }

    public static class ProviderQueryHandlerApi19 extends ProviderQueryHandler {
        @Override
        public List<ResolveInfo> queryProviders(PackageManager packageManager,
                Intent intent, int flags) {
            return packageManager.queryIntentContentProviders(intent, flags);
        }

        @Override
        public ProviderInfo getProviderInfo(ResolveInfo resolveInfo) {
            return resolveInfo.providerInfo;
        }
    }

    public static class ProviderQueryHandlerApi28 extends ProviderQueryHandlerApi19 {
        @Override
        public Signature[] getSignatures(PackageManager packageManager,
                String providerPackage) throws PackageManager.NameNotFoundException {
            return packageManager.getPackageInfo(
                    providerPackage, PackageManager.GET_SIGNATURES).signatures;
        }
    }

    /**
     * Pre-API 19 handler: the query returns an empty list, so the loop in findProviderInfo never
     * reaches getProviderInfo, which would throw.
     */
    public static class ProviderQueryHandler {
        public Signature[] getSignatures(PackageManager packageManager, String providerPackage)
                throws PackageManager.NameNotFoundException {
            return packageManager.getPackageInfo(
                    providerPackage, PackageManager.GET_SIGNATURES).signatures;
        }

        public List<ResolveInfo> queryProviders(PackageManager packageManager,
                Intent intent, int flags) {
            return Collections.emptyList();
        }

        public ProviderInfo getProviderInfo(ResolveInfo resolveInfo) {
            throw new IllegalStateException("Unable to get provider info prior to API 19");
        }
    }

    public static class ConfigFactory {
        private final ProviderQueryHandler queryHandler;

        public ConfigFactory(ProviderQueryHandler queryHandler) {
            // Null falls back to the handler chosen by the running API level.
            this.queryHandler = queryHandler == null ? defaultQueryHandler() : queryHandler;
        }

        public EmojiCompat.Config load(Context context) {
            final FontRequest fontInfo = findFontInfo(context);
            return buildConfig(context, fontInfo);
        }

        private EmojiCompat.Config buildConfig(Context context, FontRequest fontInfo) {
            if (fontInfo == null) {
                return null;
            }
            return new FontRequestEmojiCompatConfig(context, fontInfo);
        }

        FontRequest findFontInfo(Context context) {
            final PackageManager packageManager = context.getPackageManager();

            // Without a package manager no provider lookup is possible, so this fails instead of
            // returning null.
            if (packageManager == null) {
                throw new NullPointerException("Package manager required to locate emoji font"
                        + " provider");
            }

            final ProviderInfo providerInfo = findProviderInfo(packageManager);
            if (providerInfo == null) {
                return null;
            }

            try {
                return buildFontInfo(providerInfo, packageManager);
            } catch (PackageManager.NameNotFoundException e) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
                return null;
            }
        }

        private ProviderInfo findProviderInfo(PackageManager packageManager) {
            final Intent fontProviderIntent = new Intent(
                    "androidx.content.action.LOAD_EMOJI_FONT");

            final List<ResolveInfo> resolveInfos =
                    queryHandler.queryProviders(packageManager, fontProviderIntent, 0);

            // Results are checked in query order and the first system provider wins; non-system
            // providers are skipped.
            for (ResolveInfo resolveInfo : resolveInfos) {
                final ProviderInfo providerInfo = queryHandler.getProviderInfo(resolveInfo);
                if (isSystemProvider(providerInfo)) {
                    return providerInfo;
                }
            }

            return null;
        }

        private boolean isSystemProvider(ProviderInfo providerInfo) {
            // Null provider or application info counts as not system; FLAG_SYSTEM has the value 1,
            // so the masked result equals 1 only when the flag is set.
            return (providerInfo != null && providerInfo.applicationInfo != null
                    && (providerInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1);
        }

        private FontRequest buildFontInfo(
                ProviderInfo providerInfo,
                PackageManager packageManager) throws PackageManager.NameNotFoundException {
            final String authority = providerInfo.authority;
            final String providerPackage = providerInfo.packageName;

            final Signature[] rawSignatures = queryHandler.getSignatures(
                    packageManager, providerPackage);
            final List<List<byte[]>> signatureLists = buildSignatureLists(rawSignatures);
            // The fixed query string names the emoji font to request from the provider.
            return new FontRequest(authority, providerPackage, "emojicompat-emoji-font",
                    signatureLists);
        }

        private List<List<byte[]>> buildSignatureLists(Signature[] signatures) {
            final List<byte[]> rawSignature = new ArrayList<>();
            // All signatures go into one inner list wrapped in a one-element outer list; two
            // signatures give [[s1, s2]], and none give [[]].
            for (Signature signature : signatures) {
                rawSignature.add(signature.toByteArray());
            }
            return Collections.singletonList(rawSignature);
        }

        private static ProviderQueryHandler defaultQueryHandler() {
            // API 28 and above get the 28 handler, 19 through 27 the 19 handler, and anything
            // older the base handler with its empty query.
            if (Build.VERSION.SDK_INT >= 28) {
                return new ProviderQueryHandlerApi28();
            }
            if (Build.VERSION.SDK_INT >= 19) {
                return new ProviderQueryHandlerApi19();
            }
            return new ProviderQueryHandler();
        }
    }
}
