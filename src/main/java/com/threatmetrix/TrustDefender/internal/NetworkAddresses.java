package com.threatmetrix.TrustDefender.internal;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.TreeMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Collects the IP and MAC addresses of the local network interfaces together with a set of
 * device identifiers.
 */

class NetworkAddresses {
	/**
	 * Set of labels for the various reported network types
	 */
	enum NetworkType {
		BLUETOOTH("bluetooth tethering"),
		CELLULAR("cellular"),
		MOBILE("mobile"),
		WIFI("wifi"),
		ETHERNET("ethernet");

		final String label;

		NetworkType(String label) {
			this.label = label;
		}
	}

    private static final String logTag = SdkLog.tagFor(NetworkAddresses.class);
	/**
	 * Name, hardware address and IP addresses of a single network interface.
	 */
	static class InterfaceEntry {
		@Nonnull
		final String interfaceName;
		@Nullable
		final String hardwareAddress;
		@Nonnull
		final InetAddress[] addresses;

		public InterfaceEntry(@Nonnull String interfaceName, @Nullable String hardwareAddress, @Nonnull InetAddress[] addresses) {
			this.interfaceName = interfaceName;
			this.hardwareAddress = hardwareAddress;
			this.addresses = addresses;
		}
	}

	@Nullable
	String secondaryId = null;
	@Nullable
	String primaryId = null;
	@Nullable
	String quaternaryId = null;
	@Nullable
	String tertiaryId = null;
	@Nullable
	String ipv4Addresses = null;
	@Nullable
	String ipv6Addresses = null;
	@Nullable
	String macAddresses = null;
	@Nullable
	String serialNumber = null;

	/**
	 * Initialise instance with IP and MAC addresses from the local machine.
	 */
	NetworkAddresses() {
		// TreeMaps keep the joined output sorted by key and collapse duplicates. An address seen
		// on two interfaces keeps the last interface name.
		TreeMap<String, String> v4Entries = new TreeMap<>();
		TreeMap<String, String> v6Entries = new TreeMap<>();
		TreeMap<String, String> macEntries = new TreeMap<>();

		InterfaceEntry[] ifEntries = IndexTables.getInstance().getInterfaceEntries();
		if (ifEntries != null && ifEntries.length > 0) {
			for (InterfaceEntry entry : ifEntries) {
				if (StringUtil.isNotEmpty(entry.hardwareAddress)) {
					macEntries.put(entry.hardwareAddress, entry.interfaceName);
				}
				// Interfaces whose name starts with "dummy" still contribute their MAC but none of
				// their IP addresses.
				if (!entry.interfaceName.startsWith("dummy") && entry.addresses.length > 0) {
					for (InetAddress address : entry.addresses) {
						putAddress(address, entry.interfaceName, v4Entries, v6Entries);
					}
				}
			}
		} else {
			// The interfaces are enumerated directly only when IndexTables supplies no entries.
			try {
				Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
				if (en != null) {
					while (en.hasMoreElements()) {
						NetworkInterface ni = en.nextElement();
						String ifName = ni.getName();
						if (ni.getHardwareAddress() != null) {
							byte[] hwas = ni.getHardwareAddress();
							String mac = StringUtil.formatMac(hwas);
							// Only MACs that pass isValidMac are kept here, whereas entries from
							// IndexTables are taken with any non-empty hardware address.
							if (StringUtil.isValidMac(mac)) {
								macEntries.put(mac, ifName);
							}
						}

						if (!ifName.startsWith("dummy")) {
							Enumeration<InetAddress> enumIP = ni.getInetAddresses();
							while (enumIP.hasMoreElements()) {
								putAddress(enumIP.nextElement(), ifName, v4Entries, v6Entries);
							}
						}
					}
				}
			} catch (SocketException e) {
				// addresses found so far are still reported
			}
		}
		ipv4Addresses = StringUtil.join(v4Entries);
		ipv6Addresses = StringUtil.join(v6Entries);
		macAddresses = StringUtil.join(macEntries);
	}

	/**
	 * Helper method for extracting the address and adding to the correct collection - depending on
	 * whether the address is IPv6 or IPv4. Ignores the "loopback" address since it is of no use
	 * whatsoever to identify the current machine.
	 *
	 * @param address the the actual {@link InetAddress} to examine
	 * @param ifName  the name of the network interface associated with the address
	 * @param v4     {@link TreeMap} for IPv4 addresses
	 * @param v6     {@link TreeMap} for IPv6 addresses
	 */
	private static void putAddress(InetAddress address, String ifName, TreeMap<String, String> v4, TreeMap<String, String> v6) {
		if (address.isLoopbackAddress()) {
			return; // not useful for our purposes
		}

		if (address instanceof Inet4Address) {
			v4.put(address.getHostAddress(), ifName);
		} else if (address instanceof Inet6Address) {
			String hostAddress = address.getHostAddress();
			// Strips an IPv6 scope suffix such as "%wlan0", so one address seen with different
			// scopes maps to a single key. The check i > 0 leaves a string that starts with "%"
			// unchanged.
			int i = hostAddress.indexOf("%");
			if (i > 0) {
				hostAddress = hostAddress.substring(0, i);
			}
			v6.put(hostAddress, ifName);
		}
	}

	/**
	 * Fills the identifiers that are not set yet from the given array.
	 *
	 * @param idArray {@link String} array whose entries [0] to [3] are taken as the primary,
	 *               secondary, tertiary and quaternary identifier
	 * @return {@code true} if all four identifiers are set
	 */
	final boolean fillIdentifiers(@Nullable String[] idArray) {
		// Arrays shorter than four are ignored, and entries past index 3 are never read. A slot
		// that is already set is never overwritten, so repeated calls keep the first non-null
		// value.
		if (idArray != null && idArray.length >= 4) {
			if (primaryId == null && idArray[0] != null) {
				primaryId = idArray[0];
			}
			if (secondaryId == null && idArray[1] != null) {
				secondaryId = idArray[1];
			}
			if (tertiaryId == null && idArray[2] != null) {
				tertiaryId = idArray[2];
			}
			if (quaternaryId == null && idArray[3] != null) {
				quaternaryId = idArray[3];
			}
		}
		return primaryId != null && secondaryId != null && tertiaryId != null && quaternaryId != null;
	}

	@Override
	public boolean equals(@Nullable final Object o) {
		if (o == null || !(o instanceof NetworkAddresses)) {
			return false;
		}
		if (o == this) {
			return true;
		}

		// Only the four identifiers are compared; the address lists and serial number play no
		// part. Two null identifiers count as equal.
		final NetworkAddresses other = (NetworkAddresses) o;
		boolean res = true;
		res = res && (secondaryId != null ? secondaryId.equals(other.secondaryId) : !(secondaryId == null && other.secondaryId != null));
		res = res && (tertiaryId != null ? tertiaryId.equals(other.tertiaryId) : !(tertiaryId == null && other.tertiaryId != null));
		res = res && (quaternaryId != null ? quaternaryId.equals(other.quaternaryId) : !(quaternaryId == null && other.quaternaryId != null));
		res = res && (primaryId != null ? primaryId.equals(other.primaryId) : !(primaryId == null && other.primaryId != null));

		return res;
	}
}
