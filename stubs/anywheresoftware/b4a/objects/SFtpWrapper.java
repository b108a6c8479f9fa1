// Stand-in for B4A's SFtp (Net library): an SFTP client on JSch; operations run in call order on one background thread, events come back on the main Looper.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpProgressMonitor;
import com.jcraft.jsch.UserInfo;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Queues each call on one daemon thread, which connects through JSch on first use and again
 * whenever the channel has dropped; results and failures come back as events raised on the UI
 * thread under the lower-cased event name.
 */
public class SFtpWrapper {
    BA ba;
    String ev, user, password, host, knownHosts;
    int port;
    Session session;
    ChannelSftp channel;
    final LinkedBlockingQueue<Boolean> promptResult = new LinkedBlockingQueue<Boolean>();
    final ExecutorService worker = Executors.newSingleThreadExecutor(r -> { Thread t = new Thread(r, "sftp"); t.setDaemon(true); return t; });

    public void Initialize(BA ba, String eventName, String user, String password, String host, int port) {
        this.ba = ba;
        this.ev = eventName.toLowerCase();
        this.user = user;
        this.password = password;
        this.host = host;
        this.port = port;
    }

    public void SetKnownHostsStore(String dir, String fileName) { knownHosts = new java.io.File(dir, fileName).getPath(); }

    /** The answer to a PromptYesNo event. */
    public void SetPromptResult(boolean result) { promptResult.offer(result); }

    interface Op { void run(ChannelSftp c) throws Exception; }

    /** Connects on first use; the host key is checked against the known hosts store and asked about through PromptYesNo. */
    ChannelSftp channel() throws Exception {
        if (channel != null && channel.isConnected()) return channel;
        JSch jsch = new JSch();
        if (knownHosts != null) jsch.setKnownHosts(knownHosts);
        session = jsch.getSession(user, host, port);
        session.setPassword(password);
        session.setConfig("StrictHostKeyChecking", "ask");
        session.setUserInfo(new UserInfo() {
            public String getPassphrase() { return null; }
            public String getPassword() { return password; }
            public boolean promptPassword(String m) { return false; }
            public boolean promptPassphrase(String m) { return false; }
            public boolean promptYesNo(String m) {
                promptResult.clear();
                ba.raiseEventFromUI(SFtpWrapper.this, ev + "_promptyesno", m);
                // A PromptYesNo left unanswered for 60 seconds, or an interrupted wait, rejects
                // the host key.
                try { return Boolean.TRUE.equals(promptResult.poll(60, TimeUnit.SECONDS)); } catch (InterruptedException e) { return false; }
            }
            public void showMessage(String m) { ba.raiseEventFromUI(SFtpWrapper.this, ev + "_showmessage", m); }
        });
        session.connect(30000);
        channel = (ChannelSftp) session.openChannel("sftp");
        channel.connect(30000);
        return channel;
    }

    /** Runs op in order on the worker; a failure is kept as the BA's LastException and raised as event(failArgs). */
    void submit(final Op op, final String event, final Object... failArgs) {
        worker.execute(() -> {
            try {
                op.run(channel());
            } catch (Exception e) {
                ba.setLastException(e);
                if (event != null) ba.raiseEventFromUI(this, ev + event, failArgs);
            }
        });
    }

    /**
     * Failures here and in DeleteFile raise no event; they only set LastException.
     */
    public void Mkdir(final String path) { submit(c -> c.mkdir(path), null); }

    public void DeleteFile(final String path) { submit(c -> c.rm(path), null); }

    public void UploadFile(final BA ba, final String dir, final String fileName, final String serverPath) {
        submit(c -> {
            c.put(new java.io.File(dir, fileName).getPath(), serverPath, new SftpProgressMonitor() {
                long sent, max;
                public void init(int op, String src, String dest, long max) { this.max = max; }
                public boolean count(long n) { sent += n; ba.raiseEventFromUI(SFtpWrapper.this, ev + "_uploadprogress", serverPath, sent, max); return true; }
                public void end() {}
            });
            ba.raiseEventFromUI(this, ev + "_uploadcompleted", serverPath, true);
        }, "_uploadcompleted", serverPath, false);
    }

    public void List(final BA ba, final String serverPath) {
        submit(c -> {
            ArrayList<SFTPFileWrapper> folders = new ArrayList<SFTPFileWrapper>(), files = new ArrayList<SFTPFileWrapper>();
            for (Object o : c.ls(serverPath)) {
                ChannelSftp.LsEntry e = (ChannelSftp.LsEntry) o;
                if (e.getFilename().equals(".") || e.getFilename().equals("..")) continue;
                SFTPFileWrapper f = new SFTPFileWrapper();
                f.setObject(e);
                (e.getAttrs().isDir() ? folders : files).add(f);
            }
            ba.raiseEventFromUI(this, ev + "_listcompleted", serverPath, true, folders.toArray(new SFTPFileWrapper[0]), files.toArray(new SFTPFileWrapper[0]));
        }, "_listcompleted", serverPath, false, new SFTPFileWrapper[0], new SFTPFileWrapper[0]);
    }

    public void Close() {
        worker.execute(() -> {
            if (channel != null) channel.disconnect();
            if (session != null) session.disconnect();
            channel = null;
        });
    }

    public static class SFTPFileWrapper extends AbsObjectWrapper<ChannelSftp.LsEntry> {
        public String getName() { return getObject().getFilename(); }
    }
}
