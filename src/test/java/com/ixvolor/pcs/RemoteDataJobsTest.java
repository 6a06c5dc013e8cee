/*
 * Runs use cases outside the screens, against the StubServer. Each use case is built through its
 * _Factory method with the component's thread executor, post-execution thread and repository. The
 * base class's value and error run a use case and return its result or its failure. One test
 * checks how several company ids are sent; the other checks what ErrorUtils derives from a 404 and
 * from an unreachable server.
 */
package com.ixvolor.pcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.domain.CreateActivityUseCase;
import com.ixvolor.pcs.domain.CreateActivityUseCase_Factory;
import com.ixvolor.pcs.domain.DeleteActivityUseCase;
import com.ixvolor.pcs.domain.DeleteActivityUseCase_Factory;
import com.ixvolor.pcs.domain.GetPairedUnitsUseCase;
import com.ixvolor.pcs.domain.GetPairedUnitsUseCase_Factory;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;
import com.ixvolor.pcs.stubserver.StubServer;
import com.ixvolor.pcs.utils.ErrorUtils;

import java.util.Arrays;

import org.junit.Test;

import retrofit2.Retrofit;

/** Remote jobs against the stand-in server, through the app's use cases and repositories. */
public class RemoteDataJobsTest extends DataJobsTestBase {
    /**
     * A fixed shift date, so the activity is created under a known date.
     */
    private static final String DATE = "2024-03-05";

    private ThreadExecutor executor() {
        return component().threadExecutor();
    }

    private PostExecutionThread main() {
        return component().postExecutionThread();
    }

    private PcsActivityRepository repository() {
        return component().pcsActivityRepository();
    }

    @Test
    public void anActivityForSeveralCompaniesSendsThemAsOneList() {
        pairDevice("TBM-A-1001");
        CreateActivityUseCase create = CreateActivityUseCase_Factory.newCreateActivityUseCase(executor(), main(), repository());
        // Two company ids go in the params, and the server must store them joined as "1,2".
        Activity activity = value(s -> create.execute(s, new CreateActivityUseCase.Params(DATE, 0, Arrays.asList(1, 2), 3)));
        // The screen tests pick one company each; two reach the separator of the list sent.
        assertEquals("1,2", serverTable("activities").get(activity.getId()).get("companyIds").getAsString());
    }

    @Test
    public void failuresGiveTheServersMessageAndStatusOrFallBackToTheStore() throws Exception {
        pairDevice("TBM-A-1001");
        Retrofit retrofit = component().retrofit();
        Activity unknown = new Activity();
        unknown.setId(9999);
        DeleteActivityUseCase delete = DeleteActivityUseCase_Factory.newDeleteActivityUseCase(executor(), main(), repository());
        // Id 9999 is not on the server, so the delete fails with a 404 that carries the server's
        // message.
        Throwable notFound = DataJobsTestBase.<Activity>error(s -> delete.execute(s, new DeleteActivityUseCase.Params(0, unknown)));
        assertEquals("Activity 9999 not found.", ErrorUtils.getError(notFound, retrofit));
        assertEquals(404, ErrorUtils.getErrorStatus(notFound, retrofit));

        // Without the server: no status, the no-connection text, and the paired units from the store.
        server.stop();
        // With the server stopped, each request fails for the connection, so ErrorUtils gives
        // status 0 and the no-connection text.
        try {
            Throwable unreachable = DataJobsTestBase.<Activity>error(s -> delete.execute(s, new DeleteActivityUseCase.Params(0, unknown)));
            assertEquals(0, ErrorUtils.getErrorStatus(unreachable, retrofit));
            assertEquals(context().getString(R.string.error_no_connection), ErrorUtils.getError(unreachable, retrofit));
            GetPairedUnitsUseCase list = GetPairedUnitsUseCase_Factory.newGetPairedUnitsUseCase(executor(), main(),
                    component().unitRepository2());
            // The paired units still come back, from the local store, with unit 1 first.
            IxvolorResponse<Unit> units = value(s -> list.execute(s, GetPairedUnitsUseCase.Params.forParams()));
            assertEquals(1, units.getItems().get(0).getId());
        } finally {
            // Restarting in finally leaves a server for later tests and teardown even if an
            // assertion fails.
            server = StubServer.start(StubServer.DEFAULT_PORT);
        }
        assertNotNull(server);
    }
}
