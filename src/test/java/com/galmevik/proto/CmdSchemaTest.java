/*
 * Loads each message class named in GIVEN by reflection, fills every field of its descriptor with
 * a value derived from the field itself, and checks the bytes survive two decoders: the class's
 * own parser and a DynamicMessage built on the same descriptor. The first comparison uses message
 * equality; the second requires that no bytes fall into unknown fields and that each field prints
 * the same text from both messages. sample supplies the per-field values, so a shifted field
 * number shows up as a changed value instead of passing silently. A second test pins TaskType as
 * the enum at index 46 of Cmd's descriptor and checks that the generated enum accepts that
 * descriptor's REGISTER value.
 */
package com.galmevik.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.Message;
import com.google.protobuf.TextFormat;

import org.junit.Test;

/**
 * cmd.proto 与给定的 48 个协议类是否一致：给定类按名字读取 Cmd 的描述符，
 * 字段名、类型或顺序不符时，反射设值、序列化或解析会出错或读回不同的值。
 */
public class CmdSchemaTest {

    // 给定的 47 个消息类（另有枚举 TaskType）
    private static final String[] GIVEN = ("AdResourcesInfo AgentCompletionStream AgentDetail AgentMarketRequest "
            + "AlreadyUnpackInfo ApplyPublicGroupChatRequest BatchRecallMessageRequest BatchRecallMessageResponse "
            + "BatchSendMessageRequest BindEmailRequest BusinessCardInfo CallNoticeUser DualVideoMessage "
            + "EditUserInfoDestroyPasswordRequest EncryptionMessageInfo EncryptionSendException GetLanguageListResponse "
            + "GetPusherShowPreviewResponse GetRedPacketActivityInfoResponse GetRedPacketTaskListResponse "
            + "GetSocialVideoAccountInfoResponse GetStatusConfigListResponse GetThirdBindInfoResponse "
            + "GetUnpackRedPacketInfoResponse GoodsDetail GroupInfo GroupMember ImageSendException "
            + "InnerSendMessageRequest IntimateRelationshipConfig JoinGroupNotification LoginThirdRequest "
            + "MyAgentListResponse QueryRecommendGroupResponse ResetSendMessageApiResponse RtcHangupLog RtcMessage "
            + "SeekFriendCountryRequest SendMessageRequest SendMessageResponse SetPhoneSoundRequest "
            + "SocialVideoAccountVideo StatusConfig UpdateTimingMessageRequest UserAccountAppeal UserInfo "
            + "UserSettings").split(" ");

    @Test
    public void everyGivenMessageRoundTripsThroughItsParser() throws Exception {
        for (String name : GIVEN) {
            // Every name resolves inside this package; a misspelt or dropped class makes
            // Class.forName throw ClassNotFoundException and fails the whole test. Splitting on a
            // single space means a double space would yield an empty name and fail the same way.
            Class<?> cls = Class.forName("com.galmevik.proto." + name);
            // newBuilder is static, so invoke gets a null receiver; the cast fails if the class is
            // not a generated message.
            Message.Builder builder = (Message.Builder) cls.getMethod("newBuilder").invoke(null);
            // 每个字段都设一个非默认值（经 FieldAccessorTable，访问器名不符即抛异常）
            for (FieldDescriptor fd : builder.getDescriptorForType().getFields()) {
                // Repeated fields get one element of this value; singular fields are set to it
                // directly.
                Object value = sample(builder, fd);
                if (fd.isRepeated()) {
                    // Repeated fields need addRepeatedField with one element, because setField on
                    // them expects a whole List.
                    builder.addRepeatedField(fd, value);
                } else {
                    // Members of one oneof overwrite each other here, so only the last one in
                    // declaration order stays set; equality still holds because both sides see the
                    // same state.
                    builder.setField(fd, value);
                }
            }
            Message sent = builder.build();
            // Round trip through the class's own parser, not the descriptor, so a wrong generated
            // parser shows up here.
            Message back = sent.getParserForType().parseFrom(sent.toByteArray());
            assertEquals(name, sent, back);
            // Guards against a trivially passing round trip: if every field stayed at its default,
            // sent and back would equal the default instance. A message type with no fields at all
            // fails this check.
            assertNotEquals(name, sent.getDefaultInstanceForType(), back);
            // 按 Cmd 的描述符解析给定类写出的字节：字段号或类型不符时值会错位或成为未知字段
            DynamicMessage dyn = DynamicMessage.parseFrom(sent.getDescriptorForType(), sent.toByteArray());
            // An empty unknown-field set means every tag written by the class matched a field in
            // the descriptor.
            assertTrue(name, dyn.getUnknownFields().asMap().isEmpty());
            for (FieldDescriptor fd : sent.getDescriptorForType().getFields()) {
                // Fields are compared as printed text because dyn returns DynamicMessage for
                // nested messages and its own enum descriptors, which would not be equal to the
                // generated objects even when the data matches.
                assertEquals(name + "." + fd.getName(), TextFormat.printFieldToString(fd, sent.getField(fd)),
                        TextFormat.printFieldToString(fd, dyn.getField(fd)));
            }
        }
    }

    @Test
    public void taskTypeIsEnumNumber46OfCmd() {
        // Index 46 counts the top-level enums of Cmd's file descriptor in declaration order (the
        // 47th), so adding or reordering enums before TaskType moves it and fails this test.
        EnumDescriptor d = Cmd.getDescriptor().getEnumTypes().get(46);
        assertEquals("TaskType", d.getName());
        // Generated valueOf(EnumValueDescriptor) throws IllegalArgumentException when the
        // descriptor belongs to another enum type, and findValueByName gives null if REGISTER is
        // missing.
        assertEquals(TaskType.REGISTER, TaskType.valueOf(d.findValueByName("REGISTER")));
    }

    /**
     * Derives a non-default value from the field alone, so the same field always gets the same
     * value on the writing and the reading side.
     */
    private static Object sample(Message.Builder builder, FieldDescriptor fd) {
        switch (fd.getJavaType()) {
            // 每个字段取不同的值，字段号错位时读回的值不同
            case INT: return fd.getNumber();
            // Field numbers start at 1, so numeric values are never the zero default; field number
            // 3 becomes 3, 3L, 3.0f or 3.0 by type.
            case LONG: return (long) fd.getNumber();
            case FLOAT: return (float) fd.getNumber();
            case DOUBLE: return (double) fd.getNumber();
            case BOOLEAN: return true;
            case STRING: return fd.getName();
            case BYTE_STRING: return ByteString.copyFromUtf8(fd.getName());
            case ENUM:
                // Prefers the enum value numbered 1; when no value has that number, the first
                // declared value is used instead.
                EnumValueDescriptor v = fd.getEnumType().findValueByNumber(1);
                return v != null ? v : fd.getEnumType().getValues().get(0);
            default:
                // The only remaining Java type is MESSAGE: an empty sub-message built from the
                // field's own builder, which still marks a singular field as present and adds one
                // element to a repeated one.
                return builder.newBuilderForField(fd).build();
        }
    }
}
