/** Stand-in for the OAID library's device id source. */
package com.github.gzuliyujiang.oaid;

public interface IDeviceId {
    boolean supportOAID();

    void doGet(IOAIDGetter getter);
}
