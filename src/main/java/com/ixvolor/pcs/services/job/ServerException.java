/*
 * Checked exception that holds a Retrofit Response for the catcher to read. It sets no message.
 */
package com.ixvolor.pcs.services.job;

import retrofit2.Response;

public class ServerException extends Exception {

  private final Response response;

  public ServerException(Response response) {
    this.response = response;
  }

  public Response getResponse() {
    return response;
  }
}
