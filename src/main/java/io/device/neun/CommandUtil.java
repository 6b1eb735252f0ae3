package io.device.neun;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;

public final class CommandUtil {

  /**
   * Writes only a struct header named by command, with no fields and no struct end.
   */
  public static void sendCommand(String command, TProtocol outputProtocol) throws TException {
    outputProtocol.writeStructBegin(new TStruct(command));
  }

  /** The same, for the generated code that writes through the obfuscated protocol z9b. */
  public static void sendCommand(String command, z9b outputProtocol) throws c9b {
    outputProtocol.U(new tab(command));
  }
}
