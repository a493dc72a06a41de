package cn.milalia.jj_print.testsupport;

import cn.milalia.jj_print.http.HttpCallRequest;
import cn.milalia.jj_print.http.RetrofitClient;
import cn.milalia.jj_print.http.repository.HttpJingyouRepository;
import cn.milalia.jj_print.http.repository.HttpRepository;

import org.junit.rules.ExternalResource;
import org.robolectric.util.ReflectionHelpers;

import standin.JjPrintServer;

/**
 * Starts the server stand-in on 127.0.0.1 for a test and points the app at it (the
 * RetrofitClient setting). The app keeps its HTTP clients in singletons built for the Application
 * of the process; Robolectric makes a new Application for every test while the singletons live
 * on, so they are dropped here and the app builds them again for this test's Application.
 */
public class ServerStandInRule extends ExternalResource {

    private JjPrintServer server;

    public JjPrintServer server() {
        return server;
    }

    @Override
    protected void before() throws Throwable {
        server = JjPrintServer.start();
        dropClients();
        RetrofitClient.setServerUrl(server.url());
    }

    @Override
    protected void after() {
        RetrofitClient.setServerUrl(null);
        dropClients();
        server.stop();
    }

    private static void dropClients() {
        ReflectionHelpers.setStaticField(RetrofitClient.class, "INSTANCE", null);
        ReflectionHelpers.setStaticField(HttpRepository.class, "repository", null);
        ReflectionHelpers.setStaticField(HttpJingyouRepository.class, "httpJingyouRepository", null);
        ReflectionHelpers.setStaticField(HttpCallRequest.class, "INSTANCE", null);
    }
}
