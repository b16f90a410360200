/*
 * Android platform layer for OkHttp that picks TLS socket adapters, builds certificate chain
 * cleaners and answers cleartext-policy questions. The constructor filters a fixed candidate list
 * down to the adapters that report support. configureTlsExtensions and getSelectedProtocol each
 * use the first adapter in that list that matches the socket, so list order sets priority.
 * Certificate cleaning prefers the Android trust manager extensions and falls back to a basic
 * cleaner built from the trust roots.
 */
package app.ssl;

import android.annotation.SuppressLint;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Protocol;
import okhttp3.internal.platform.Platform;
import okhttp3.internal.platform.android.Android10SocketAdapter;
import okhttp3.internal.platform.android.AndroidCertificateChainCleaner;
import okhttp3.internal.platform.android.AndroidSocketAdapter;
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter;
import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;
import okhttp3.internal.tls.BasicCertificateChainCleaner;
import okhttp3.internal.tls.CertificateChainCleaner;

public final class PlatformAdapter extends Platform {

    /**
     * Holder has no members, so this instance carries no state.
     */
    public static final Holder INSTANCE = new Holder();

    // 定义一个boolean类型的常量，表示是否使用Dalvik虚拟机的新API
    public static final boolean usesDalvikNewApi =
            Intrinsics.areEqual("Dalvik", System.getProperty("java.vm.name")) && Build.VERSION.SDK_INT >= 29;

    // 定义一个ArrayList类型的常量，表示支持的提供者
    public final ArrayList providers;

    /**
     * Candidate order is the priority order: the Android 10 adapter comes first when the Dalvik
     * and API 29+ check holds, then the deferred Play provider, Conscrypt and BouncyCastle
     * adapters. Support is tested once here, so the list stays fixed for the object's lifetime; if
     * nothing is supported the list is empty and TLS configuration does nothing.
     */
    public PlatformAdapter() {
        // 创建一个List对象，包含最多四个不同的提供者（去除null）
        List candidates = ArraysKt.filterNotNull(new SocketAdapter[]{
                usesDalvikNewApi ? new Android10SocketAdapter() : null,
                new DeferredSocketAdapter(AndroidSocketAdapter.Companion.getPlayProviderFactory()),
                new DeferredSocketAdapter(ConscryptSocketAdapter.Companion.getFactory()),
                new DeferredSocketAdapter(BouncyCastleSocketAdapter.Companion.getFactory())
        });
        // 创建一个空的ArrayList对象
        ArrayList supported = new ArrayList();
        // 遍历candidates中的所有提供者
        for (Object provider : (ArrayList) candidates) {
            // 检查提供者是否支持
            if (((SocketAdapter) provider).isSupported()) {
                // 如果支持，则添加到ArrayList中
                supported.add(provider);
            }
        }
        // 将ArrayList赋值给providers
        this.providers = supported;
    }

    /**
     * When X509TrustManagerExtensions accepts the trust manager, the Android cleaner is used;
     * otherwise the exception is swallowed and a BasicCertificateChainCleaner built from the trust
     * manager's root index takes over.
     */
    @Override
    public final CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        CertificateChainCleaner cleaner = null;
        // 创建一个X509TrustManagerExtensions对象，用于对X509TrustManager进行扩展
        X509TrustManagerExtensions trustManagerExtensions = null;
        try {
            trustManagerExtensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException e) {
            // 如果在创建过程中抛出IllegalArgumentException异常，则忽略该异常
        }
        // 如果trustManagerExtensions不为null，则创建一个AndroidCertificateChainCleaner对象
        if (trustManagerExtensions != null) {
            cleaner = new AndroidCertificateChainCleaner(trustManager, trustManagerExtensions);
        }
        // 如果cleaner为null，则使用默认的CertificateChainCleaner
        return cleaner == null
                ? new BasicCertificateChainCleaner(buildTrustRootIndex(trustManager))
                : cleaner;
    }

    /**
     * Hands TLS extension setup to the first adapter whose matchesSocket accepts the socket; with
     * no match the socket is left unconfigured and no error is raised.
     */
    @Override
    public final void configureTlsExtensions(
            SSLSocket sslSocket,
            String hostname,
            List<Protocol> protocols
    ) {
        // 检查参数是否为空
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        // 获取提供者列表
        ArrayList candidates = this.providers;
        // 遍历提供者列表
        Iterator iterator = candidates.iterator();
        Object next;
        // Hand-written first-match search; next ends as null when the loop runs off the end of the
        // list.
        while (true) {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
            // 检查提供者是否支持该套接字
            if (((SocketAdapter) next).matchesSocket(sslSocket)) {
                break;
            }
        }
        SocketAdapter adapter = (SocketAdapter) next;
        // 如果找到了支持的提供者
        if (adapter != null) {
            // 调用提供者的configureTlsExtensions方法，并将套接字和主机名传递进去
            adapter.configureTlsExtensions(sslSocket, hostname, protocols);
        }
    }

    /**
     * Uses the same first-match lookup as configureTlsExtensions; returns null when no adapter
     * matches, otherwise whatever protocol that adapter reports.
     */
    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        // 获取提供者列表
        ArrayList candidates = this.providers;
        // 遍历提供者列表
        Iterator iterator = candidates.iterator();
        Object next;
        while (true) {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
            // 检查提供者是否支持socket
            if (((SocketAdapter) next).matchesSocket(sslSocket)) {
                break;
            }
        }
        SocketAdapter adapter = (SocketAdapter) next;
        if (adapter == null) {
            return null;
        }
        return adapter.getSelectedProtocol(sslSocket);
    }

    /**
     * Defers to the platform NetworkSecurityPolicy for the given host, so the app's network
     * security configuration decides; lint's NewApi check is suppressed for this call.
     */
    @SuppressLint("NewApi")
    @Override
    public final boolean isCleartextTrafficPermitted(String hostname) {
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }

    /**
     * Empty nested class, referenced only by the INSTANCE field.
     */
    public static final class Holder {

    }
}
