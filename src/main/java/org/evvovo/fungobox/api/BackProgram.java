/*
 * Request for "/program_v3.php" built on NowTvServer, the only request here on that base. tv_id
 * and date are set once in the constructor and read back through getters.
 */
package org.evvovo.fungobox.api;

import com.hjq.http.config.IRequestApi;

import org.evvovo.common.network.http.servers.NowTvServer;

public class BackProgram extends NowTvServer implements IRequestApi {

    private String tv_id;
    private String date;

    public BackProgram(String tv_id, String date) {
        this.tv_id = tv_id;
        this.date = date;
    }

    @Override
    public String getApi() {
        return "/program_v3.php";
    }

    public String getTv_id() { return tv_id; }
    public String getDate() { return date; }
}
