/*
 * Serves one local file over HTTP. Every request, whatever its path, gets the same file streamed
 * in chunks with the mime type given at construction.
 */
package com.lanmero.remote.control.wifiremote.server;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import fi.iki.elonen.NanoHTTPD;

public class FileServer extends NanoHTTPD {
  String filePath;
  String mimeType;

  public FileServer(String mimetype, String path) {
    // The port comes from the fileserver.port system property, or 8088 if it is not set, so every
    // instance shares one port.
    super(Integer.getInteger("fileserver.port", 8088));
    filePath = path;
    mimeType = mimetype;
  }

  @Override
  public Response serve(IHTTPSession session) {
    FileInputStream fis = null;
    try {
      fis = new FileInputStream(filePath);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    }
    return newChunkedResponse(Response.Status.OK, mimeType, fis);
  }

}
