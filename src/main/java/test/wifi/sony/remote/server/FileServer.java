/*
 * A small HTTP server that answers every request, whatever its path or method, with the one file
 * given at construction, streamed in chunks with the given MIME type.
 */
package test.wifi.sony.remote.server;

import fi.iki.elonen.NanoHTTPD;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class FileServer extends NanoHTTPD {

    String mimeType;
    String filePath;

    public FileServer(String mimeType, String filePath) {
        // The port comes from the system property fileserver.port, or 8088 if it is unset;
        // NanoHTTPD's start() must still be called before it listens.
        super(Integer.getInteger("fileserver.port", 8088));
        this.filePath = filePath;
        this.mimeType = mimeType;
    }

    @Override
    public Response serve(IHTTPSession session) {
        FileInputStream fis = null;

        try {
            // The file is reopened for each request, so changes to it appear in the next response.
            fis = new FileInputStream(filePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        Response response = newChunkedResponse(Response.Status.OK, mimeType, fis);

        return response;
    }
}
