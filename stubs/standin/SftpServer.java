// Stand-in for the SFTP server: Apache MINA SSHD on loopback serving one folder over SFTP to one user and password.
package standin;

import org.apache.sshd.server.SshServer;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Collections;

public class SftpServer {
    final SshServer sshd = SshServer.setUpDefaultServer();

    /** port 0 takes a free one; root is the folder seen as "/" (jdb writes under /home/appuser/). */
    public SftpServer(int port, Path root, String user, String password) throws IOException {
        sshd.setHost("127.0.0.1");
        sshd.setPort(port);
        sshd.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        sshd.setPasswordAuthenticator((u, p, session) -> u.equals(user) && p.equals(password));
        sshd.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
        sshd.setFileSystemFactory(new VirtualFileSystemFactory(root));
        sshd.start();
    }

    public int port() { return sshd.getPort(); }

    public void stop() throws IOException { sshd.stop(true); }
}
