/*
 * Holds a red-packet request's status together with its apply and finish timestamps, in a form
 * that both the JSON converter and SendWishRedPacketContentBeanDao can build and read. The public
 * no-argument constructor plus the setters let a parser create an empty bean and fill it field by
 * field.
 */
package com.dalsator.dbbean.bill;

import java.io.Serializable;

public class SendWishRedPacketContentBean implements Serializable{
        String status;
        long apply_timestamp;
        long finish_timestamp;

        /**
         * Fixed stream version used for Java serialization of this class.
         */
        private static final long serialVersionUID = 0;

        /**
         * The parameter order matches the DAO's column order: status, apply_timestamp,
         * finish_timestamp.
         */
        public SendWishRedPacketContentBean(String status, long apply_timestamp,
                long finish_timestamp) {
            this.status = status;
            this.apply_timestamp = apply_timestamp;
            this.finish_timestamp = finish_timestamp;
        }

        public SendWishRedPacketContentBean() {
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public long getApply_timestamp() {
            return apply_timestamp;
        }

        public void setApply_timestamp(long apply_timestamp) {
            this.apply_timestamp = apply_timestamp;
        }

        public long getFinish_timestamp() {
            return finish_timestamp;
        }

        public void setFinish_timestamp(long finish_timestamp) {
            this.finish_timestamp = finish_timestamp;
        }
    }
