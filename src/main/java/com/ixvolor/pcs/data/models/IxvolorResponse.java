package com.ixvolor.pcs.data.models;

import java.util.List;

/**
 * Envelope of every list the server answers: {"items":[...],"time":&lt;unix seconds&gt;}. Local data
 * sources wrap their query results in it too, with time left at 0.
 *
 * @param <T> the model type of the items
 */
public class IxvolorResponse<T> {
    private List<T> items;
    /**
     * Server time of the answer in unix seconds. It is kept as the last fetch time of the list.
     */
    private long time;

    public IxvolorResponse() {
    }

    public IxvolorResponse(List<T> items) {
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    public long getTime() {
        return time;
    }
}
