package com.veltabex.minshengok.index.bean;

import java.util.List;

/**
 * Holds the grid entries. Data stays null until setData is called.
 */
public class PersonalCernterGridResult$ResultEntity {
        private List<PersonalCernterGridResult$ResultEntity$DataEntity> data;

        public void setData(List<PersonalCernterGridResult$ResultEntity$DataEntity> data) {
            this.data = data;
        }

        public List<PersonalCernterGridResult$ResultEntity$DataEntity> getData() {
            return data;
        }
    }
