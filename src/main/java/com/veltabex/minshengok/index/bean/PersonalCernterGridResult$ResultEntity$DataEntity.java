package com.veltabex.minshengok.index.bean;

/**
 * One grid entry. Show and type are stored exactly as received, with no parsing or checking.
 */
public class PersonalCernterGridResult$ResultEntity$DataEntity {
            private String show;
            private String type;

            public void setShow(String show) {
                this.show = show;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getShow() {
                return show;
            }

            public String getType() {
                return type;
            }
        }
