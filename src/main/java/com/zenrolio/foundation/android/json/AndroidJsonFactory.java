/*
 * Parses JSON text with the org.json library and wraps each object in an IJsonObject view. Lookups
 * go through the wrapper, which turns a JSONException into a JsonSerializationException that names
 * the key. Nested objects and array entries come back as new wrappers over the same underlying
 * JSON objects.
 */
package com.zenrolio.foundation.android.json;

import com.zenrolio.foundation.json.IJsonFactory;
import com.zenrolio.foundation.json.IJsonObject;
import com.zenrolio.foundation.json.JsonSerializationException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AndroidJsonFactory implements IJsonFactory
{
	@Override
	public IJsonObject parse(String jsonString) throws JsonSerializationException
	{
		try
		{
			return new Wrapper(new JSONObject(jsonString));
		}
		catch (JSONException e)
		{
			throw new JsonSerializationException("Failed to parse JSON object.", e);
		}
		catch(Exception e)
		{
			// Any other exception is also wrapped, with the simple name of its class in the
			// message, so callers handle a single exception type.
			throw new JsonSerializationException("Failed to parse JSON object. Error reason: " + e.getClass().getSimpleName(), e);
		}
	}

	/**
	 * The class is inner rather than static, so each wrapper holds a reference to the factory that
	 * made it.
	 */
	public class Wrapper implements IJsonObject
	{
		public final JSONObject json;

		public Wrapper(JSONObject json)
		{
			this.json = json;
		}

		@Override
		public Iterable<String> getKeys()
		{
			return new Iterable<String>()
			{
				@Override
				public Iterator<String> iterator()
				{
					// Each call to iterator asks the JSONObject for a fresh key iterator, so the
					// Iterable can be looped more than once.
					return json.keys();
				}
			};
		}

		@Override
		public IJsonObject getObject(String key) throws JsonSerializationException
		{
			try
			{
				JSONObject value = json.getJSONObject(key);
				return new Wrapper(value);
			}
			catch (JSONException e)
			{
				throw new JsonSerializationException("Failed to get JSON object for '" + key + "'.", e);
			}
		}

		@Override
		public int getInt(String key) throws JsonSerializationException
		{
			try
			{
				return json.getInt(key);
			}
			catch (JSONException e)
			{
				throw new JsonSerializationException("Failed to get int for '" + key + "'.", e);
			}
		}

		@Override
		public String getString(String key) throws JsonSerializationException
		{
			try
			{
				return json.getString(key);
			}
			catch (JSONException e)
			{
				throw new JsonSerializationException("Failed to get string for '" + key + "'.", e);
			}
		}

		@Override
		public List<IJsonObject> getArray(String key) throws JsonSerializationException
		{
			try
			{
				List<IJsonObject> results = new ArrayList<IJsonObject>();
				JSONArray array = json.getJSONArray(key);
				// Every element must be an object. A number or string element makes getJSONObject
				// throw, and the whole call fails with no partial list.
				for (int i = 0; i < array.length(); i++)
					results.add(new Wrapper(array.getJSONObject(i)));
				return results;
			}
			catch (JSONException e)
			{
				throw new JsonSerializationException("Failed to get JSON array for '" + key + "'.", e);
			}
		}

		@Override
		public boolean hasKey(String key)
		{
			// Unlike the getters, this check does not throw; it only reports whether the key is
			// present.
			return json.has(key);
		}
	}
}
