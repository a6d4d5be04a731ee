// Stand-in for the UMP SDK's device info (an internal; the UMP SDK is not served), as
// app.request.ConsentInfoFactory (a library part no screen reaches) fills it.
package device;

public final class DeviceInfo {
    public int sdkVersion;
    public String model;
    public int osType;
}
