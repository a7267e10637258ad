package com.lanmero.remote.control.wifiremote.server;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class FileServer extends HttpServer {
  String filePath;
  String mimeType;

  public FileServer(String mimetype, String path) {
    super(8088);
    filePath = path;
    mimeType = mimetype;
  }

  @Override
  public HttpServer.Response serve(HttpServer.Session session) {
    FileInputStream fis = null;
    try {
      fis = new FileInputStream(filePath);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    }
    return newResponse(HttpServer.Response.Status.OK, mimeType, fis);
  }

}
