/*
 * Wraps the analytics SDK behind fluent builders. A caller gets an EventBuilder, UserBuilder or
 * LocationBuilder from the static factory methods, sets fields through chained setters, and ends
 * with commit(), which forwards the collected data to AnalySDK. Every commit first checks
 * isEnabled(). That check probes for the SDK once under a lock and caches the answer in
 * analySdkAvailable, so when the SDK is missing a commit does nothing. Extra key/value pairs go
 * through withKey(key).putValue(value), which writes into the builder's params map and returns the
 * builder so the chain can continue.
 */
package app.cyvevia;

import com.mob.analysdk.AnalySDK;
import com.mob.analysdk.User;

import app.core.base.model.MphTaskListener;

import java.util.Date;
import java.util.HashMap;

public class AnalyCyveVia extends SdkProbe implements MphTaskListener {

	public enum Gender {

		Man, Woman,

	}

	/**
	 * The shared final step of the three builders; nothing reaches the SDK until it is called.
	 */
	private interface Committable {
		void commit();
	}

	/**
	 * Holds the free-form params map used by events and users. SubClass is the concrete builder
	 * type that KeyedParamBuilder.putValue casts back to, so a chain keeps the subclass's own
	 * setters after a putValue.
	 */
	private static abstract class BaseBuilder<SubClass extends BaseBuilder, K, V> implements Committable {

		public HashMap<K, V> params;

		public BaseBuilder() {
			this.params = new HashMap<K, V>();
		}

		/**
		 * Returns a fresh helper bound to this builder and key; calling putValue on it stores the
		 * entry and hands this builder back. Putting the same key twice keeps the last value, as
		 * HashMap does.
		 */
		public KeyedParamBuilder<SubClass, K, V> withKey(K key) {
			return new KeyedParamBuilder<SubClass, K, V>(this, key);
		}

	}

	public final static class EventBuilder extends BaseBuilder<EventBuilder, String, Object> implements MphTaskListener {

		public String eventName;

		public EventBuilder() {
			super();
		}

		public EventBuilder setEventName(String eventName) {
			this.eventName = eventName;
			return this;
		}

		/**
		 * An empty params map selects the name-only trackEvent overload; otherwise the map is sent
		 * along with the event name.
		 */
		@Override
		public void commit() {
			if (isEnabled()) {
				if (this.params.isEmpty()) {
					AnalySDK.trackEvent(eventName);
				} else {
					AnalySDK.trackEvent(eventName, this.params);
				}
			}
		}

	}

	public final static class LocationBuilder implements Committable, MphTaskListener {

		public double longitude;
		public double latitude;

		public LocationBuilder() {
		}

		public LocationBuilder setLatitude(double latitude) {
			this.latitude = latitude;
			return this;
		}

		public LocationBuilder setLongitude(double longitude) {
			this.longitude = longitude;
			return this;
		}

		/**
		 * Coordinates that were never set are sent as 0.0, the default for a double field; the SDK
		 * call takes longitude before latitude.
		 */
		@Override
		public void commit() {
			if (isEnabled()) {
				AnalySDK.setLocation(this.longitude, this.latitude);
			}
		}

	}

	public final static class UserBuilder extends BaseBuilder<UserBuilder, String, String> implements MphTaskListener {

		public String userId;

		public String name;
		public Date birthday;
		public Gender gender;
		public Date firstAccessTime;
		public String registryChannel;
		public String country;
		public String province;
		public String city;
		public long registryTime;

		public UserBuilder setCity(String city) {
			this.city = city;
			return this;
		}

		public UserBuilder setBirthday(Date birthday) {
			this.birthday = birthday;
			return this;
		}

		public UserBuilder setCountry(String country) {
			this.country = country;
			return this;
		}

		public UserBuilder setFirstAccessTime(Date firstAccessTime) {
			this.firstAccessTime = firstAccessTime;
			return this;
		}

		public UserBuilder setGender(Gender gender) {
			this.gender = gender;
			return this;
		}

		public UserBuilder setName(String name) {
			this.name = name;
			return this;
		}

		public UserBuilder setProvince(String province) {
			this.province = province;
			return this;
		}

		public UserBuilder setRegistryChannel(String registryChannel) {
			this.registryChannel = registryChannel;
			return this;
		}

		public UserBuilder setRegistryTime(long registryTime) {
			this.registryTime = registryTime;
			return this;
		}

		public UserBuilder setUserId(String userId) {
			this.userId = userId;
			return this;
		}

		/**
		 * Copies each field into a new SDK User. A null gender leaves user.gender unset,
		 * registryTime is 0 if never set, and the params map is assigned to user.others as the
		 * same map object.
		 */
		@Override
		public void commit() {
			if (isEnabled()) {
				User user = new User();
				user.name = this.name;
				user.birthday = this.birthday;
				if (gender == Gender.Man) {
					user.gender = User.Gender.Man;
				} else if (gender == Gender.Woman) {
					user.gender = User.Gender.Woman;
				}
				user.firstAccessTime = this.firstAccessTime;
				user.retistryChannel = this.registryChannel;
				user.country = this.country;
				user.province = this.province;
				user.city = this.city;
				user.registryTime = this.registryTime;
				user.others = this.params;
				AnalySDK.identifyUser(this.userId, user);
			}
		}

	}

	/**
	 * Binds one key to the builder that created it; each withKey call makes a new one.
	 */
	public static final class KeyedParamBuilder<CreatorClass extends BaseBuilder, K, V> implements MphTaskListener {

		public BaseBuilder owner;
		public K key;

		public KeyedParamBuilder(BaseBuilder owner, K key) {
			this.owner = owner;
			this.key = key;
		}

		public CreatorClass putValue(V value) {
			this.owner.params.put(this.key, value);
			// An unchecked cast; withKey always passes the builder it was called on, so this
			// returns that builder as its own subclass type.
			return (CreatorClass) this.owner;
		}

	}

	/**
	 * 0 means not yet probed; isAvailable stores the probe's result here and reports available
	 * only when it is 1.
	 */
	public static int analySdkAvailable;

	public static boolean isEnabled() {
		return isAvailable();
	}

	public static EventBuilder newEventBuilder() {
		return new EventBuilder();
	}

	public static UserBuilder newUserBuilder() {
		return new UserBuilder();
	}

	public static LocationBuilder newLocationBuilder() {
		return new LocationBuilder();
	}

	/**
	 * Synchronized so that concurrent first calls run the probe once. A probe that returns 0
	 * leaves the field at 0, so the next call probes again.
	 */
	public static synchronized boolean isAvailable() {
		if (analySdkAvailable == 0) {
			analySdkAvailable = SdkProbe.isSdkPresent("ANALYSDK");
		}
		return analySdkAvailable == 1;
	}

}
