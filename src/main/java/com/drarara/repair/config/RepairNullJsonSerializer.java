/*
 * Jackson serializer that writes every value it is handed as an empty JSON string, whatever the
 * value is.
 */
package com.drarara.repair.config;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * 空值序列化：null 输出为空字符串
 *
 */
public class RepairNullJsonSerializer extends JsonSerializer<Object> {

	@Override
	public void serialize(Object value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
		// The value is ignored, so a null field routed to this serializer appears as "" and not as
		// JSON null.
		gen.writeString("");
	}

}
